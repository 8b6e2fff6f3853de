/*
 * Holds the fixed data of one item kind; the constructor fills every field except subName, w and
 * h, which keep their defaults until assigned directly.
 */
package e;

public class ItemTemplate {
	
	public short id;
    public byte type;
    public byte gender;
    public String name;
    public String description;
    public byte level;
    public int strRequire;
    public short iconID;
    public short part;
    public boolean isUpToUp;
    public String[] subName;
    public int w, h;

    /**
     * Copies each argument into the field of the same name, without checks.
     */
    public ItemTemplate(short id, byte type, byte gender, String name,
                        String description, byte level, int strRequire,
                        short iconID, short part, boolean isUpToUp) {
        this.id = id;
        this.type = type;
        this.gender = gender;
        this.name = name;
        this.description = description;
        this.level = level;
        this.strRequire = strRequire;
        this.iconID = iconID;
        this.part = part;
        this.isUpToUp = isUpToUp;
    }

}
