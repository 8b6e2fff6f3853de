/*
 * A raw Vector subclass that only adds a name given at construction.
 */
package not2;

import java.util.Vector;

/**
 * A Vector with a name, kept for the same reason as MyHT: the name tells tables apart in logs.
 */
@SuppressWarnings({ "rawtypes", "serial" })
public class MyVT extends Vector {

	String name;

	public MyVT(String name) {
		this.name = name;
	}
}
