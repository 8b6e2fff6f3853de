package g;

public class Timer {
    public static void update() {}
}
