package e;

import not2.MyVT;

/**
 * Static per-slot map data. Each array has three entries, indexed in parallel across width,
 * height, pixel size, tile and layout fields.
 */
public class MapTemplate {
	
	public static int[] tmw = new int[3];
    public static int[] tmh = new int[3];
    public static int[] pxw = new int[3];
    public static int[] pxh = new int[3];
    public static int[] tileID = new int[3];
    public static int[][] maps = new int[3][];
    public static int[][] types = new int[3][];

    public static MyVT[] vCurrItem = new MyVT[3];
}
