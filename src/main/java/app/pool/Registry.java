/*
 * Maps Deduper keys to values in a plain HashMap; get accepts any object as key and returns null
 * when nothing is stored under it.
 */
package app.pool;

import java.util.HashMap;

import base.dedup.Deduper;
import base.store.Store;

class Registry extends Store {
	private HashMap map = new HashMap();

	// Only Deduper instances count as defined entries
	public boolean defined(Object tag) {
		
		if(tag instanceof Deduper)
		{ return true; }
		else
		{ return false; }
			
	}

	public Registry() {

	}

	public Object get(Object key) {


		return map.get(key);
	}

	public void put(Deduper key, Object value) {

		map.put(key, value);

	}


}
