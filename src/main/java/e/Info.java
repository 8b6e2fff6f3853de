package e;

public class Info {
    public g.InfoItem info;
    public not2.MyVT infoWaitToShow;
    public String[] says;
    public int X;
    public int Y;
    public int W;
    public int H;
    public int sayWidth;
    public int time;
    public Info() {}
    public void paint(not1.mGraphics p0, int p1, int p2, int p3) {}
    public void hide() {}
    public void getInfo() {}
    public void addInfo(String p0, int p1, g.Char p2, boolean p3) {}
}
