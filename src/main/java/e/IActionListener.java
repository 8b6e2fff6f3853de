/*
 * The callback a Command calls with its action id and payload.
 */
package e;

public interface IActionListener {
    void perform(int idAction, Object p);
}
