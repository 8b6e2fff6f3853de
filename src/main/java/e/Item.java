/*
 * Holds only an item's id, read for the lock question in Controller.serverPush.
 */
package e;

/**
 * An item of my character's, as the server names it in a request: id is what the answer about
 * it sends back (Service.crystalCollectLock).
 */
public class Item {
	public int id;
}
