package e;

import b.EffectData;

/**
 * Plain record of one monster kind's stats, name and effect data.
 */
public class MobTemplate {
	public byte type;
    public int hp;
    public byte mobTemplateId;
    public EffectData data;
    public String name;
    public byte rangeMove;
    public byte speed;
    public byte dartType;
}
