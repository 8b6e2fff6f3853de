/*
 * An empty class with no fields or methods of its own.
 */
package e;

public class ScrollResult {
}
