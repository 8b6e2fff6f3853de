/*
 * Holds one Part's PartImage list, which Controller.readGameData fills with ids and offsets.
 */
package e;

public class Part {
    public PartImage[] pi;
}
