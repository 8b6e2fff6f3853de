package e;

public class Hint {
    public static boolean isShow;
    public static void update() {}
    public static void paint(not1.mGraphics p0) {}
}
