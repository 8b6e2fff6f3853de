/*
 * Holds a flag image id and a flag byte, with no behaviour.
 */
package e;

public class PKFlag
{

    public int IDimageFlag;
    public byte cflag;

    public PKFlag()
    {
    }
}
