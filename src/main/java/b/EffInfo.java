/*
 * One effect frame: a small image id drawn offset by dx, dy.
 */
package b;

public class EffInfo {
    public int idImg;
    public int dx;
    public int dy;
}
