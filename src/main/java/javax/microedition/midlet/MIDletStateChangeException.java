/*
 * A checked exception with no members, so code declaring the J2ME type compiles here.
 */
package javax.microedition.midlet;

public class MIDletStateChangeException extends java.lang.Exception {
}
