/*
 * A plain pair of x and y, set once by its constructor.
 */
package e;

/**
 * A point on the screen, e.g. one of GameCanvas.arrPos, the recent drag points.
 */
public class Position {
	public int x;
	public int y;

	public Position(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
