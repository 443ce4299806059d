/*
 * Implements Rule by passing each Entry's flag decision to a Matcher injected through setMatcher,
 * which must run before getFlag. Every other method returns a fixed constant, ignoring its input.
 */
package app.dedupe;

import app.match.Matcher;

import core.Entry;
import core.Rule;

class Deduper implements Rule
{
	/**
	 * Null until setMatcher runs; a later call replaces it for all subsequent getFlag calls.
	 */
	private Matcher matcher;

	public boolean isSet() { return true; }

	public void setMatcher(Matcher matcher)
	{
		this.matcher = matcher;
	}
	public boolean getFlag(Entry entry)
	{
		// Throws NullPointerException if setMatcher was never called; the result comes entirely from
		// the injected Matcher.
		return this.matcher.matches(entry);
	}
	public int getCount(Entry entry)
	{
		return 0;
	}
	public int getIndex(Entry entry)
	{
		return 0;
	}
	public boolean isReturn(Entry entry)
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
	public int getObjectCount(Entry entry)
	{
		return 0;
	}
	public int getNewCount(Entry entry)
	{
		return 0;
	}
	public void reset() { }
}
