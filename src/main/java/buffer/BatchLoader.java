/*
 * Copies a source's items into the pages list, loads each one through the source's loader, then
 * accepts the source's remaining items, advancing the source after every item and calling finish
 * at the end.
 */
package buffer;

import core.data.ItemCursor;
import core.data.ItemList;
import core.data.PageLoader;

public class BatchLoader implements BatchTask {
	private ItemList pages = new ItemList();
	private PageLoader loader;

	public ItemList getPages() {
		return pages;
	}

	public void run(BatchSource source) {
		int mode = BatchSource.mode;
		loader = source.getLoader();
		pages.clear();
		BatchAdapter adapter = new BatchAdapter(source.getLoader(),
				source.getContext());
		source.advance();
		pages.addAll(source.getItems());
		ItemCursor cursor = pages.cursor();
		// a non-zero mode stops each loop after its first item
		while (true) {
			if (cursor.hasNext()) {
				loader.load(cursor.next());
				source.advance();
				if (mode != 0) {
					break;
				}
				if (mode == 0) {
					continue;
				}
			}
			// This line runs only once the pages cursor is used up; a mode break skips it, so the
			// second loop keeps reading the pages cursor.
			cursor = source.getRemaining()
					.cursor();
			break;
		}
		while (cursor.hasNext()) {
			source.accept(cursor.next());
			source.advance();
			if (mode != 0) {
				// Returning here skips finish.
				return;
			}
			if (mode != 0) {
				break;
			}
		}
		source.finish();
	}
}
