package not3;

public class AndroidInappBilling {
    public static not3.AndroidInappBilling instance() { return null; }
    public void purchase(String p0) {}
}
