/*
 * Declares the abstract drawing contract for a MIDP user interface, covering menus, backgrounds,
 * popups, message boxes, command bars, input dialogs, scroll bars, selection highlights and logos.
 * Drawing methods take the Graphics to draw into, so a concrete subclass supplies the look while
 * callers draw through this type. It also returns data such as message colours, card text, an
 * update address and a registration mode code, and reacts to a selection index.
 */
package e;

import javax.microedition.lcdui.Graphics;

public abstract class IPaint {
    
    public abstract void paintIconMainMenu(Graphics g,int x, int y, boolean cenX,
            boolean cenY, int index,int max_index);
        
    public abstract void paintDefaultBg(Graphics g);
    //ve 2 mau background
	public abstract void paintfillDefaultBg(Graphics g);
    
    public abstract void paintSolidBg(Graphics g);
    
    public abstract void paintCellContaint(Graphics g, int x, int y, int width, int height,boolean disble);
    
    
    public abstract void paintDefaultPopup(Graphics g,int x, int y, int w, int h);
    
    public abstract void paintWhitePopup(Graphics g, int x, int y, int w, int h);
   
    public abstract void paintImgMsg(Graphics g,int idImg, int x, int y);
    public abstract void paintMsgBG(Graphics g, int x, int y, int w, int h, String left, String center, String right);

    public abstract void paintDefaultPopupH(Graphics g,int width);

    /**
     * The length and order of the returned colour array are set by each implementation.
     */
    public abstract  int[] getColorMsg();
   
    public abstract  String getCard();
    
    public abstract  void repaintCircleBg();
    
    /**
     * Command resolves to the type in package e, since only Graphics is imported from lcdui.
     */
    public abstract  void  paintCmdBar(Graphics g, Command left, Command right,Command right1);
    public abstract void paintCheck(Graphics g, int x, int y,int index);   
    
    public abstract void paintSelect(Graphics g, int x, int y, int width,  int height);
    
    
    public  abstract String getUrlUpdateGame();
    public abstract void paintBackMenu(Graphics g,  int x, int y, int _width, int _height,   boolean focus);
 
    public abstract void paintCheckPass(Graphics g, int x, int y, boolean isCheck,boolean isPass);
    
    public abstract void  paintInputDlg(Graphics g,int x, int y, int nTitle, int w ,String[] title);
    
    public abstract  void paintInputTf(Graphics g, boolean active,int x, int y,int w, int h, int gaph, int gapv, String title);
    
    public abstract  void paintLineRoom(Graphics g, int x, int y,int w, int tabSize1);
    
    public abstract void paintScroll(Graphics g,int xROOT, int yROOT, int index);

    public abstract void paintSellectedShop(Graphics g, int x, int y, int w, int h);

    /**
     * Overloaded with the three-argument paintLogo below; the call's argument count picks the
     * version at compile time.
     */
    public abstract void paintLogo(Graphics g);
    
    public abstract void paintDefaultScrList(Graphics g,String l, String c, String r);
    
    public abstract void paintTabSoft(Graphics g);

    public abstract void paintTextLogin(Graphics g,boolean trial );

    public abstract void paintSellectBoard(Graphics g, int x, int y, int w, int h);

    /**
     * This is the only member with a body, so subclasses inherit this fixed string unless they
     * override it.
     */
    public String getFAQLink() {
        return "http://wap.gamestudio.example/faqs.php?provider=";
    }

    public abstract void paintLogo(Graphics g, int YLogo, int hBG);

    public abstract void paintTitleBoard(Graphics g, int i);

    /**
     * Returns an int rather than a boolean, so each implementation defines what its values mean.
     */
    public abstract int isRegisterUsingWAP();

    /**
     * Not a drawing method.
     */
    public abstract void doSelect(int selectIndex);
    
    public abstract void paintHotline(Graphics g, String hotline);
}
