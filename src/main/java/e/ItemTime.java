/*
 * Counts down one timed item shown as an icon, with every live timer kept in the shared
 * Char.vItemTime vector. The static lookups scan that vector by icon id, update takes a second off
 * once per elapsed second of wall-clock time, and paint draws the icon with the time left beneath
 * it. A timer removes itself from the vector when its minutes go negative.
 */
package e;

import g.Char;
import g.StaticObj;

import not1.mGraphics;

import not2.SmallImage;
import not2.mFont;

public class ItemTime {

	public short idIcon;
    public int minute;
    public int second = 0;
    long last;
    long curr;

    /**
     * Splits the total seconds: 125 gives minute 2 and second 5. The one-second clock starts from
     * now.
     */
    public ItemTime(short idIcon, int second) {
        this.idIcon = idIcon;
        minute = second / 60;
        this.second = second % 60;
        last = System.currentTimeMillis();
        curr = last;
    }

    /**
     * Linear scan that matches on idIcon only, so with duplicate ids the first entry wins.
     */
    public static boolean isExistItem(int id) {
        for (int i = 0; i < Char.vItemTime.size(); i++) {
            ItemTime it = (ItemTime) Char.vItemTime.elementAt(i);
            if (it.idIcon == id) {
                return true;
            }
        }
        return false;
    }

    public static ItemTime getItemById(int id) {
        for (int i = 0; i < Char.vItemTime.size(); i++) {
            ItemTime it = (ItemTime) Char.vItemTime.elementAt(i);
            if (it.idIcon == id) {
                return it;
            }
        }
        return null;
    }

    public void initTime(int time) {
        minute = time / 60;
        second = time % 60;
        last = System.currentTimeMillis();
        curr = last;
    }

    public void paint(mGraphics g, int x, int y) {
        SmallImage.drawSmallImage(g, idIcon, x, y, 0, StaticObj.VCENTER_HCENTER);
        // Shows whole minutes such as 2' while any remain, and seconds such as 5s only once minute
        // is 0.
        String text = minute + "'";
        if (minute == 0) {
            text = second + "s";
        }
        mFont.tahoma_7b_white.drawString(g, text, x, y + 15, 2, mFont.tahoma_7b_dark);
    }

    public void update() {
        curr = System.currentTimeMillis();
        if (curr - last >= 1000) {
            last = System.currentTimeMillis();
            second--;
            // At zero the seconds restart at 60 and a minute is taken off, so when minute 0 runs
            // out minute becomes -1 and the entry is removed in this same call.
            if (second <= 0) {
                second = 60;
                minute--;
            }
        }
        if (minute < 0) {
            Char.vItemTime.removeElement(this);
        }
    }
}
