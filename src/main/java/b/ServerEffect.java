package b;

public class ServerEffect {
    public static void addServerEffect(int p0, int p1, int p2, int p3) {}
}
