/*
 * Plain record pairing an option's id and type with its name.
 */
package e;

public class ItemOptionTemplate {
	
    public int id;
    public String name;
    public int type;
}
