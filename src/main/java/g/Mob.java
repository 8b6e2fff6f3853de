package g;

/**
 * What the game's monsters share. This client shows none; NPCs and the pea tree borrow imgHP, the
 * small arrow drawn over the one in focus.
 */
public class Mob {
    public static javax.microedition.lcdui.Image imgHP = not1.mSystem.loadImage("/mainImage/myTexture2dimgHP.png");
}
