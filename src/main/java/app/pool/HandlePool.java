/*
 * Keeps objects keyed by Handle in a private HashMap, and answers whether a tag is a Handle.
 */
package app.pool;

import java.util.HashMap;

import lib.base.Pool;

class HandlePool extends Pool
{
	private HashMap map = new HashMap();

	public HandlePool()
	{
	}

	/**
	 * True for any Handle, stored or not; null gives false.
	 */
	public boolean defined(Object tag)
	{
		if (tag instanceof Handle)
		{
			return true;
		}
		return false;
	}

	public Object get(Object key)
	{
		return map.get(key);
	}

	public void put(Handle key, Object object)
	{
		map.put(key, object);
	}
}
