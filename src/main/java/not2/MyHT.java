/*
 * Hashtable tagged with a name that it logs through Res.out whenever put is called on a table
 * already holding over 100 entries; the put still goes ahead.
 */
package not2;

import g.Res;

import java.util.Hashtable;

public class MyHT extends Hashtable {

	String name;

	public MyHT(String name) {
		this.name = name;
	}

	@Override
	public synchronized void clear() {
		super.clear();
	}

	@Override
	public synchronized Object put(Object key, Object value) {
		if (this.size() > 100) {
			Res.out("HASSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS name= " + name);
		}
		return super.put(key, value);
	}

	@Override
	public synchronized Object remove(Object key) {
		return super.remove(key);
	}

}
