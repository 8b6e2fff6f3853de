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
	public synchronized Object put(Object arg0, Object arg1) {
		// Logs the table name when an insert finds more than 100 entries, but still inserts.
		if (this.size() > 100) {
			Res.out("HASSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS name= " + name);
		}
		return super.put(arg0, arg1);
	}

	@Override
	public synchronized Object remove(Object arg0) {
		return super.remove(arg0);
	}

}
