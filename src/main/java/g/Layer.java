/*
 * Provides empty paint, update and key hooks; calling them on Layer itself does nothing.
 */
package g;

import not1.mGraphics;

public class Layer {
	public void paint(mGraphics g, int x, int y) {
	}

	public void update() {
	}

	public void keyPress(int keyCode) {
	}
}
