package clan;

/**
 * One line of my clan's messages, as the server sends them: who and what. vMessage keeps them,
 * oldest first; the panel's clan tab shows them.
 */
public class ClanMessage {
    public static not2.MyVT vMessage = new not2.MyVT("vMessage");
    public String playerName;
    public String chat;

    public ClanMessage(String playerName, String chat) {
        this.playerName = playerName;
        this.chat = chat;
    }
}
