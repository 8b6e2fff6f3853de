package b;

public class ChatPopup extends b.Effect2 {
    public static b.ChatPopup currChatPopup;
    public static b.ChatPopup serverChatPopUp;
    public static not2.MyVT vEffect2Outside = new not2.MyVT("vEffect2Outside");
    public static void addChatPopup(String p0, int p1, e.Npc p2) {}
    public void update() {}
    public void updateKey() {}
}
