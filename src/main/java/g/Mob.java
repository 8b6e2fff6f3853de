package g;

public class Mob {
    public static javax.microedition.lcdui.Image imgHP;
}
