package cache;

public class BufferedStringWriter implements DedupeStrategy {
	// read once per call; any value other than 0 cuts both scans short
	public static int applicationStatus;

	// Returns the first node in b's list whose index also occurs for a or in a's list
	public Deduper select(Deduper a, Deduper b) {
		int mode = applicationStatus;
		if (a == b) return toObject(a);
		else if (a == null || b == null) return null;

		// Counts are indexed by indexOf(), so every index of a, of a's nodes and of b's nodes must
		// be below this length.
		int[] counts = new int[a.size().hashCodeArray()];
		LinkedNodeList a2 = copyOf(a);
		LinkedNodeList b2 = copyOf(b);
		// Counting a itself lets b's list match a even when a's own list lacks it.
		counts[a.indexOf()]++;

		// increment count for a
		NodeCursor cursor = a2.cursor();
		boolean hasEntry = false;
		boolean checking;
		while (true) {
			if (cursor.hasNext()) {
				Object obj = cursor.next();
				Deduper node = null;
				hasEntry = obj instanceof Deduper;
				if (mode != 0) {
					checking = true;
					break;
				}
				if (hasEntry) node = (Deduper) obj;
				// Entries that are not Deduper instances are skipped and never counted.
				if (node != null) counts[node.indexOf()]++;
				cursor.advance();
				if (mode == 0) continue;
			}
			cursor = b2.cursor();
			checking = false;
			break;
		}

		// walk b and stop at the first node that was counted for a
		while (true) {
			if (checking) {
				if (hasEntry) {
					Object obj = cursor.next();
					Deduper node = null;
					if (obj instanceof Deduper) node = (Deduper) obj;
					if (node != null && counts[node.indexOf()] > 0) return node;
					cursor.advance();
					if (mode == 0) {
						checking = false;
						continue;
					}
				}
				// Reached when b's list runs out with no counted node.
				return fallback();
			}
			// With checking false, this refreshes hasEntry before the next node of b is read.
			hasEntry = cursor.hasNext();
			checking = true;
		}
	}

	static final class Node2 {
		Deduper key;
		Label label;
		Link next;
		Link last;

		Node2(Deduper key, Label label) {
			this.key = key;
			this.label = label;
		}
	}
}
