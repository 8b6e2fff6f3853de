package b;

public class EffectData {
    public b.EffInfo[] arrEfInfo;
}
