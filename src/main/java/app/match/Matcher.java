package app.match;

import core.Entry;

/**
 * Tells whether an entry matches.
 */
public interface Matcher {
	boolean matches(Entry entry);
}
