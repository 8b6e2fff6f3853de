package e;

public class Scroll {
    public int cmy;
    public int selectedItem;
    public int ITEM_SIZE;
    public Scroll() {}
    public void setStyle(int p0, int p1, int p2, int p3, int p4, int p5, boolean p6, int p7) {}
    public void updatecm() {}
    public void updateKey() {}
    public void moveTo(int p0) {}
}
