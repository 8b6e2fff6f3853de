/*
 * A plain holder for one notice: its text, a character and timing values.
 */
package g;

public class InfoItem {
    public String s;
    public Char charInfo;
    public int timeCount;
    public int speed;
    public long curr;
    public long last;
}
