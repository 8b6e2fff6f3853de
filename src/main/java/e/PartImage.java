/*
 * One frame of a body part: a small image id and the dx, dy draw offsets that Npc.paint adds.
 */
package e;

public class PartImage
{

    public short id;
    public byte dx;
    public byte dy;

    public PartImage()
    {
    }
}
