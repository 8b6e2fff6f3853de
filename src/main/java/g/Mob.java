/*
 * Loads imgHP once, when the class is first used; nothing else lives here.
 */
package g;

import javax.microedition.lcdui.Image;
import not1.mSystem;

/**
 * What the game's monsters share. This client shows none; NPCs and the pea tree borrow imgHP, the
 * small arrow drawn over the one in focus.
 */
public class Mob {
    public static Image imgHP = mSystem.loadImage("/mainImage/myTexture2dimgHP.png");
}
