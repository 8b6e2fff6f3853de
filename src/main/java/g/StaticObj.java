/*
 * Static values read by drawing code; nothing here changes them. Each anchor is a bitwise OR of
 * mGraphics flags, so BOTTOM_HCENTER places the point at the bottom centre of what is drawn.
 */
package g;

import not1.mGraphics;

/**
 * Shared constants: drawing anchors and the sky colour of each background type.
 */
public class StaticObj {
	public static int BOTTOM_HCENTER = mGraphics.BOTTOM | mGraphics.HCENTER;
	public static int VCENTER_HCENTER = mGraphics.VCENTER | mGraphics.HCENTER;
	/**
	 * Indexed by GameCanvas.typeBg (0..15). The rain types 1, 4 and 11 are grey, 15 is dark.
	 */
	public static int[] SKYCOLOR = { 0x7ec8f0, 0x9aa8b4, 0x86cff2, 0x6fb6e6, 0xa4aeb8, 0x8fd0f4, 0x78bce8,
			0x96d4f6, 0x6aa8dc, 0x80c4ee, 0x5c94c8, 0x8e9aa6, 0x74b8e4, 0x4a78a8, 0x88c0e0, 0x3a3a48 };
}
