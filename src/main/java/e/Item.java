package e;

public class Item {
}
