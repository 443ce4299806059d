package app.dedupe;

import app.match.Matcher;

import core.Entry;
import core.Rule;

/**
 * Only getFlag depends on input; every other Rule method returns a fixed value.
 */
class Deduper implements Rule
{
	private Matcher value;

	public boolean isSet() { return true; }

	public void setValue(Matcher value)
	{
		this.value = value;
	}
	public boolean getFlag(Entry value)
	{
		// Throws NullPointerException if setValue was never called; the result comes entirely from
		// the injected Matcher.
		return this.value.matches(value);
	}
	public int getCount(Entry value)
	{
		return 0;
	}
	public int getIndex(Entry value)
	{
		return 0;
	}
	public boolean isReturn(Entry value)
	{
		return false;
	}
	public double getScore()
	{
		return 1.0;
	}
	public int getSize()
	{
		return 1;
	}
	public boolean isNew()
	{
		return false;
	}
	public int getObjectCount(Entry value)
	{
		return 0;
	}
	public int getNewCount(Entry value)
	{
		return 0;
	}
	public void reset() { }
}
