package core;

/**
 * A rule that answers for entries: whether it is set, the flag, counts and index it gives each
 * entry, and its score and size.
 */
public interface Rule {
	boolean isSet();

	boolean getFlag(Entry entry);

	int getCount(Entry entry);

	int getIndex(Entry entry);

	boolean isReturn(Entry entry);

	/**
	 * Score and size belong to the rule as a whole, not to one entry.
	 */
	double getScore();

	int getSize();

	boolean isNew();

	int getObjectCount(Entry entry);

	int getNewCount(Entry entry);

	void reset();
}
