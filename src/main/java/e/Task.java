/*
 * Holds one task's data. The constructor splits the name and detail text into lines that fit the
 * panel, and keeps the other arrays and counts exactly as they are passed in.
 */
package e;

import g.Panel;

import not2.mFont;

public class Task {
	public int max;
	public short taskId;
	public int index;
	public String[] names;
	public String[] details;
	public String[] subNames;
	public short[] counts;
	public short count;
	public String[] contentInfo;

	public Task(short taskId, byte index, String name, String detail, String[] subNames, short[] counts, short count, String[] contentInfo) {
		this.taskId = taskId;
		this.index = index;
		// Each line is sized to fit a width 20 less than the panel width.
		this.names = mFont.tahoma_7b_green2.splitFontArray(name, Panel.WIDTH_PANEL - 20);
		this.details = mFont.tahoma_7.splitFontArray(detail, Panel.WIDTH_PANEL - 20);
		this.subNames = subNames;
		this.counts = counts;
		this.count = count;
		this.contentInfo = contentInfo;
	}
}
