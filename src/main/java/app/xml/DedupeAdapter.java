package app.xml;

import app.Position;
import dedupe.model.Comparison;
import dedupe.model.Entry;

/**
 * Adapter that answers DedupeSource requests through the strategy of a Deduper.
 */
public class DedupeAdapter implements DedupeSource
{
	/**
	 * Returns whatever default entry the deduper's current strategy supplies; nothing is cached
	 * here, so each call asks the strategy again.
	 */
	public Entry firstEntry(Deduper deduper)
	{
		return deduper.getStrategy()
				.defaultEntry();
	}

	/**
	 * Compares two entries with the deduper's strategy. The positions are not used.
	 */
	public Comparison compare(Deduper deduper,
			Entry first,
			Position firstPosition,
			Entry second,
			Position secondPosition)
	{
		// Only the two entries reach the strategy, so the comparison result cannot depend on where
		// either entry sits.
		return deduper.getStrategy()
				.compare(first,
						second);
	}

	/**
	 * Position lookup is not supported; always returns null.
	 */
	public Position locate(Deduper deduper,
			Entry entry)
	{
		return null;
	}
}
