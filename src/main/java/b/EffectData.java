/*
 * Holds the frames of one effect; Effect reads arrEfInfo through GameScr.efs.
 */
package b;

public class EffectData {
    public EffInfo[] arrEfInfo;
}
