package a;

public class ClanImage {
    public static not2.MyVT vClanImage;
    public int ID;
    public short[] idImage;
    public String name;
    public int xu;
    public int luong;
}
