package buffer;

import core.data.PageLoader;

/**
 * Joins a page loader to the context it loads in.
 */
public class BatchAdapter {
	/**
	 * Both values are kept as given; nothing is loaded when the adapter is made.
	 */
	private final PageLoader loader;
	private final Object context;

	public BatchAdapter(PageLoader loader, Object context) {
		this.loader = loader;
		this.context = context;
	}
}
