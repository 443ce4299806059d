package app.layout;

import core.model.Deduper;
import core.model.Figure;

public class LayoutBox  implements Measurable  {

	public static final double RATIO = 0.9;
	private int text;
	private int count;

	private double height;
	private double width;
	private double scale;

	public static int MAX;

	public ActionStepC getStepFor(Item listItem) {
		// A ClassCastException is thrown if the entry for this item is not an ActionStepC.
		return (ActionStepC) entries.get(listItem);
	}

	public Anchor getAnchorFor(Item listItem) {
		return (Anchor) entries.get(listItem);
	}

	/**
	 * Initialize the layout box.
	 */
	private void initSize() {

		text = owner.getTextIndex();
		count = owner.getCount();

		attachOwner(owner);
		measureOwner(owner);
	}

	/**
	 * Center each figure of the owner on the anchor of its item.
	 */
	public void center() {

		// MAX is read once per call, so a change made while the loop runs has no effect until the
		// next call.
		int stop = MAX;
		ItemCursor cursor = owner.cursor();
		while (cursor.hasNext()) {

			Item item = cursor.next();
			Anchor anchor = getAnchorFor(item);
			Figure figure = owner.figureFor(item);

			// The figure's top-left corner is placed half its size up and left of the anchor. For
			// example, an anchor at (100, 50) and a 40 by 20 figure give a location of (80, 40).
			figure.setLocation(anchor.getX() - figure.getWidth() / 2.0,
						   anchor.getY() - figure.getHeight() / 2.0);

			figure.apply();

			// a non-zero MAX stops after the first item
			if (stop != 0) {
				break;
			}
		}
	}

	int getTextIndex() {
		return text;
	}

	public Deduper getOwnerDeduper() {
		return owner;
	}

	public double getScale() {
		return scale;
	}

	public int getCount() {
		return count;
	}
}
