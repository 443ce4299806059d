package core;

/**
 * A rule that answers for entries: whether it is set, the flag, counts and index it gives each
 * entry, and its score and size.
 */
public interface Rule {
	boolean isSet();

	boolean getFlag(Entry value);

	int getCount(Entry value);

	int getIndex(Entry value);

	boolean isReturn(Entry value);

	double getScore();

	int getSize();

	boolean isNew();

	int getObjectCount(Entry value);

	int getNewCount(Entry value);

	void reset();
}
