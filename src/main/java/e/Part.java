package e;

public class Part {
    public e.PartImage[] pi;
}
