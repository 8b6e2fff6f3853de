package g;

public class GameScr extends not2.mScreen {
    public static g.GameScr instance;
    public static int popupX;
    public static int popupY;
    public static int popupW;
    public static int popupH;
    public static javax.microedition.lcdui.Image arrow;
    public static javax.microedition.lcdui.Image imgLbtn;
    public static javax.microedition.lcdui.Image imgLbtnFocus;
    public static javax.microedition.lcdui.Image imgAnalog1;
    public static javax.microedition.lcdui.Image imgAnalog2;
    public static javax.microedition.lcdui.Image imgCapcha;
    public static javax.microedition.lcdui.Image imgChat;
    public static javax.microedition.lcdui.Image imgChat2;
    public static int cmx;
    public static int cmy;
    public static int d;
    public static b.EffectData[] efs;
    public static int firstY;
    public static int[] flyTextColor;
    public static int[] flyTextState;
    public static int[] flyTextX;
    public static int[] flyTextY;
    public static String[] flyTextString;
    public static int gH;
    public static int gH23;
    public static int gW;
    public static g.InfoMe info1 = new g.InfoMe();
    public static g.InfoMe info2 = new g.InfoMe();
    public static int isAnalog;
    public static boolean isPaint;
    public static boolean isPaintAlert;
    public static e.Part[] parts;
    public static not2.MyVT vClan = new not2.MyVT("vClan");
    public static not2.MyVT vEnemies = new not2.MyVT("vEnemies");
    public static not2.MyVT vFriend = new not2.MyVT("vFriend");
    public static not2.MyVT vNpc = new not2.MyVT("vNpc");
    public String keyInput;
    public e.MobCapcha mobCapcha;
    public e.PopUp popUpYesNo;
    public boolean activeRongThan;
    public boolean isUseFreez;
    public boolean isRongThanXuatHien;
    public boolean isFireWorks;
    public int mautroi;
    public long lastSingleClick;
    public boolean isPointerDowning;
    public static g.GameScr gI() {
        if (instance == null) {
            instance = new GameScr();
        }
        return instance;
    }
    public static void clearGameScr() {}
    public static void resetAllvector() {}
    public static void loadCamera(boolean p0, int p1, int p2) {}
    public static void setPopupSize(int p0, int p1) {}
    public int getTaskNpcId() { return 0; }
    public boolean isRongThanMenu() { return false; }
    public void actionPerform(int p0, Object p1) {}
}
