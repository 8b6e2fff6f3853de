package g;

public class Char {
    public static int[][][] CharInfo;
    public static b.ChatPopup chatPopup;
    public static boolean isLoadingMap;
    public static boolean ischangingMap;
    public static not2.MyVT vItemTime = new not2.MyVT("vItemTime");
    public boolean isShadown;
    public int avatar;
    public int cx;
    public int cy;
    public int xSd;
    public int ySd;
    public int statusMe;
    public int ch;
    public b.EffectData effTask;
    public int indexEffTask;
    public int cdir;
    public int cf;
    public int cTypePk;
    public e.Info chatInfo;
    public e.Npc npcFocus;
    public int ctaskId;
    public e.NClass nClass;
    public e.Task taskMaint;
    public Object clan;
    public int cgender;
    public boolean isAttack;
    public int charID;
    public Char() {}
    private static Char myChar;
    public static g.Char myCharz() {
        if (myChar == null) {
            myChar = new Char();
        }
        return myChar;
    }
    public static void clearMyChar() {
        myChar = null;
    }
    public void updateShadown() {}
    public boolean isPaint() { return false; }
    public void update() {}
    public void paint(not1.mGraphics p0) {}
    public void paintBag(not1.mGraphics p0, short[] p1, int p2, int p3, int p4, boolean p5) {}
    public void paintCharBody(not1.mGraphics p0, int p1, int p2, int p3, int p4, boolean p5) {}
}
