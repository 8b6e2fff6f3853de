/*
 * A plain record of public fields, with one static list shared by every instance.
 */
package a;

import not2.MyVT;

public class ClanImage {
    public static MyVT vClanImage;
    public int ID;
    public short[] idImage;
    public String name;
    public int xu;
    public int luong;
}
