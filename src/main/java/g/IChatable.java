/*
 * Callbacks for a chat input: text sent together with its target, or cancellation.
 */
package g;

public interface IChatable {

    public void onChatFromMe(String textChat, String to);
    public void onCancelChat();

}
