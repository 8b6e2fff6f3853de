package clan;

public class ClanMessage {
    public static not2.MyVT vMessage = new not2.MyVT("vMessage");
}
