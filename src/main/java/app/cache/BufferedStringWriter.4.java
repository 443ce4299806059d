package app.cache;

import java.util.HashSet;
import java.util.Set;

// Members used here and declared in other parts: containsValue, nextValue
public class BufferedStringWriter implements Keyed {

	public static int branchFlag;

	// Walks the rows of the table: every value seen so far is remembered, and a key that
	// matches one of them makes the table fail the check.
	public static boolean isDuplicateFree(Table table) {
		// Every branch taken below depends on this flag; with it at zero the scan runs row by row,
		// and any other value stops after the first row.
		int mode = branchFlag;
		// A table for which containsValue is false passes at once without reading either column.
		if (!containsValue(table)) {
			return true;
		}
		Column keys = table.column(Keyed.KEY_COLUMN);
		Column values = table.column(Keyed.VALUE_COLUMN);
		Set set = new HashSet<>();
		Sheet.Rows.Cursor cursor = table.cursor();
		boolean found = false;
		int state;
		while (true) {
			if (cursor.hasRow()) {
				// The row's own value goes into the set before its key is tested, so a key equal
				// to its own row's value already fails the check.
				set.add(values.get(cursor.index()));
				found = set.contains(keys.get(cursor.index()));
				if (mode != 0) {
					state = 1;
					break;
				}
				if (found) {
					return false;
				}
				cursor.advance();
				if (mode == 0) {
					continue;
				}
			}
			// Once the rows run out the cursor is reset; with zero rows the second loop finds no
			// row and returns true.
			cursor = table.cursor();
			state = 0;
			break;
		}
		while (true) {
			if (state != 0) {
				boolean keyFound;
				if (found) {
					keyFound = set.contains(keys.get(cursor.index()));
					if (mode != 0) {
						return keyFound;
					}
					if (keyFound) {
						return false;
					}
					cursor.advance();
					if (mode == 0) {
						state = 0;
						continue;
					}
				}
				keyFound = true;
				return keyFound;
			}
			found = cursor.hasRow();
			state = 1;
		}
	}

	// Collects every node that follows the given one, not the given node itself.
	LinkedNodeList collect(Node start) {
		int mode = branchFlag;
		LinkedNodeList result = new LinkedNodeList();
		// The start node is skipped; a null from nextValue gives an empty list.
		Node node = nextValue(start);
		LinkedNodeList current;
		while (node
				!= null) {
			current = result;
			if (mode != 0) {
				return current;
			}
			current.add(node);
			node = nextValue(node);
			if (mode != 0) {
				break;
			}
		}
		current = result;
		return current;
	}
}
