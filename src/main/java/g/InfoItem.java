package g;

public class InfoItem {
    public String s;
    public g.Char charInfo;
    public int timeCount;
    public int speed;
    public long curr;
    public long last;
}
