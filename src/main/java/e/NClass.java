package e;

/**
 * Plain record linking a class id and name to its skills.
 */
public class NClass {
    public int classId;
    public String name;
    public SkillTemplate[] skillTemplates;
}
