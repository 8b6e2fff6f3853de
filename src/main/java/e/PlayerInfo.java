/*
 * Player record holding name, money, status, readiness and exp. Its setters keep the display
 * strings showName and strMoney in step with the raw values.
 */
package e;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

public class PlayerInfo
{

    public String name;
    public String showName;
    public int IDDB;
    public int gold;
    public int xu;
    public String strMoney;
    private int exp;
    public String status;
    public boolean isReady;
    public boolean isMaster;
    public byte finishPosition;
    public byte indexLv[];
    public int onlineTime;
    public static Image imgStart[];

    public PlayerInfo()
    {
        strMoney = "";
    }

    public String getName()
    {
        return name;
    }

    /**
     * strMoney is rebuilt from xu on each call; gold is left as it is.
     */
    public void setMoney(int money)
    {
        xu = money;
        strMoney = GameCanvas.getMoneys(xu);
    }

    public void setName(String name)
    {
        this.name = name;
        // Names longer than 9 characters are cut to their first 8 (a 12-character name shows 8),
        // while a name of exactly 9 is kept whole. A null name throws.
        if(name.length() > 9)
            showName = name.substring(0, 8);
        else
            showName = name;
    }

    public void paint(Graphics g, int x, int y)
    {
    }

    public int getExp()
    {
        return exp;
    }

}
