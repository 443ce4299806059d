package app.parser;

import java.util.Collection;

import app.Element;
import app.util.Deduper;
import app.util.Item;

/**
 * Creates collections and elements from a context
 */
public interface BarCollection {

	/**
	 * Creates a collection
	 * @param dd the deduper
	 * @param context the context
	 * @return a collection
	 */
	public Collection create(Deduper dd, BarContext context);

	/**
	 * Creates an element
	 * @param item the item
	 * @param context the context
	 * @return an element
	 */
	public Element newElement(Item item, BarContext context);

	/**
	 * Creates an element
	 * @param item the item
	 * @param context the context
	 * @return an element
	 */
	public Element createElement(Item item, BarContext context);

}
