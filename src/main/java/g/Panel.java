package g;

public class Panel {
    public static int WIDTH_PANEL;
    public static int graphics;
    public not2.ChatTextField chatTField;
    public boolean isShow;
    public int X;
    public int Y;
    public int W;
    public int H;
    public boolean isDoneCombine;
    public int currentTabIndex;
    public int selected;
    public not2.MyVT vItemCombine = new not2.MyVT("vItemCombine");
    public g.TabClanIcon tabIcon;
    public b.ChatPopup cp;
    public Panel() {}
    public void update() {}
    public void chatTFUpdateKey() {}
    public void updateKey() {}
    public void hide() {}
    public void init() {}
    public void paint(not1.mGraphics p0) {}
    public void setTypeMessage() {}
    public void show() {}
}
