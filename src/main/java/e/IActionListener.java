package e;

public interface IActionListener {
    void perform(int p0, Object p1);
}
