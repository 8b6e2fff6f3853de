/*
 * Plain holder for a task's name, id and sub-names, with no logic of its own.
 */
package e;

public class TaskTemplate {
	public String name;
	public short taskId;
	public String[] subNames;
}
