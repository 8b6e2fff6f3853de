/*
 * Plain data for one NPC kind: its id, part ids for head, leg and body, its name and its menu.
 */
package e;

public class NpcTemplate
{

    public int npcTemplateId;
    public int headId;
    public int legId;
    public int bodyId;
    public String name;
    public String menu[][];

    public NpcTemplate()
    {
    }
}
