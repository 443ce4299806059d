package buffer;

import core.data.ItemList;
import core.data.PageLoader;

/**
 * The source of a batch: the pages to load, the items left after them, and what the batch
 * accepted. Each step of the batch advances it.
 */
public class BatchSource {
	/**
	 * Static, so every source shares one mode; it starts at 0.
	 */
	public static int mode;

	private final PageLoader loader;
	private final Object context;
	private final ItemList items;
	private final ItemList remaining;
	/**
	 * Each source starts with its own empty list, while items and remaining are the caller's
	 * lists.
	 */
	private final ItemList accepted = new ItemList();
	private int steps;
	private boolean finished;

	public BatchSource(PageLoader loader, Object context, ItemList items, ItemList remaining) {
		this.loader = loader;
		this.context = context;
		this.items = items;
		this.remaining = remaining;
	}

	public PageLoader getLoader() {
		return loader;
	}

	public Object getContext() {
		return context;
	}

	public ItemList getItems() {
		return items;
	}

	public ItemList getRemaining() {
		return remaining;
	}

	public void advance() {
		steps++;
	}

	public void accept(Object item) {
		accepted.add(item);
	}

	/**
	 * Once set, finished is never cleared within this class.
	 */
	public void finish() {
		finished = true;
	}
}
