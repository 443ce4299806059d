/*
 * Keeps objects keyed by Key in a private HashMap, and answers whether a tag is a Key.
 */
package app.pool;

import java.util.HashMap;

import lib.base.Pool;
import lib.types.Key;

class TypePool extends Pool
{
	private HashMap map = new HashMap();

	public TypePool()
	{
	}

	public boolean defined(Object tag)
	{
		if (tag instanceof Key)
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns null when nothing was put under this key.
	 */
	public Object get(Object key)
	{
		return map.get(key);
	}

	public void put(Key key, Object object)
	{
		map.put(key, object);
	}
}
