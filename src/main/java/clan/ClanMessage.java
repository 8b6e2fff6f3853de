/*
 * A plain record of one clan chat line, plus a single static list shared by the whole client; the
 * constructor stores both strings as given.
 */
package clan;

import not2.MyVT;

/**
 * One line of my clan's messages, as the server sends them: who and what. vMessage keeps them,
 * oldest first; the panel's clan tab shows them.
 */
public class ClanMessage {
    public static MyVT vMessage = new MyVT("vMessage");
    public String playerName;
    public String chat;

    public ClanMessage(String playerName, String chat) {
        this.playerName = playerName;
        this.chat = chat;
    }
}
