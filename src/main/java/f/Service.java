package f;

public class Service {
    public static f.Service gI() { return null; }
    public void getMagicTree(byte p0) {}
    public void magicTree(byte p0) {}
    public void sendCardInfo(String p0, String p1) {}
    public void getClan(byte p0, byte p1, String p2) {}
    public void getBgTemplate(short p0) {}
    public void createChar(String p0, int p1, int p2) {}
    public void addFriend(String p0) {}
    public void addPartyAccept(int p0) {}
    public void addPartyCancel(int p0) {}
    public void acceptPleaseParty(String p0) {}
    public void setClientType() {}
    public void acceptInviteTrade(int p0) {}
    public void cancelInviteTrade() {}
    public void crystalCollectLock(e.Item[] p0) {}
    public void menu(int p0, int p1, int p2) {}
    public void textBoxId(short p0, String p1) {}
    public void menuId(short p0) {}
    public void changeName(String p0, int p1) {}
    public void activeAccProtect(int p0) {}
    public void openLockAccProtect(int p0) {}
    public void clearAccProtect(int p0) {}
}
