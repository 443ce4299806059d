package app.sort;

import core.layout.Position;
import core.model.Container;
import core.model.Item;
import core.style.Attribute;
import java.util.Comparator;

/**
 * Pairs a primary and a secondary Comparator; the byte constants name which one applies and in
 * which direction, with negative values for reverse.
 */
final class FloatArrayComparators {

	public static final byte SECOND_REVERSE = -2;
	public static final byte FIRST = 1;
	private final Comparator primary;
	private final Comparator secondary;
	public static final byte FIRST_FORWARD = 1;
	public static final byte SECOND = 2;

	static final class ActionStepF implements Comparator {
		private final float[] keys;

		// Each item's key is the index of its node in the group plus a small offset from its position
		public ActionStepF(SortModel model, EntryLookup lookup, SortOptions options) {
			boolean flag = GlobalFlags.flag;
			keys = new float[model.keyCount()];
			int i = 0;
			while (i < model.groupCount()) {
				Group group = model.group(i);
				int index = 0;
				Node node = group.list().first();
				nodes: while (true) {
					if (node != null) {
						Object value = node.value();
						items: while (true) {
							Container container = (Container) value;
							if (flag) {
								break nodes;
							}
							Item item = container.firstItem();
							while (item != null) {
								Position position = node.entryAt(item).position();
								Attribute attribute = lookup.lookup(item);
								value = attribute;
								if (flag) {
									continue items;
								}
								float f;
								computed: {
									if (value == null || position.isFixed()) {
										// Fixed positions, and items with no looked-up attribute,
										// key on base alone; base 2500 gives 0.25, so the item
										// sorts after earlier nodes.
										f = (float) (position.base / 10000.0);
										if (!flag) {
											break computed;
										}
									}
									other: {
										switch (position.kind()) {
											case 4:
												// Kind 4 sits after the plain range: offset 500
												// gives 0.3 + 0.05 = 0.35.
												f = 0.3F + (float) (position.offset / 10000.0);
												if (flag) {
													break;
												}
												break computed;
											case 8:
												break;
											default:
												break other;
										}
										// Kind 8 mirrors kind 4 below the node's index: offset 500
										// gives -0.35.
										f = -0.3F - (float) (position.offset / 10000.0);
										if (!flag) {
											break computed;
										}
									}
									f = (float) (position.base / 10000.0);
								}
								// Written by item.index(), so keys must hold room for every index
								// below model.keyCount().
								keys[item.index()] = index + f;
								item = item.next();
								if (flag) {
									break;
								}
							}
							node = node.next();
							index++;
							if (flag) {
								break;
							}
							continue nodes;
						}
					}
					i++;
					break;
				}
				if (flag) {
					return;
				}
			}
		}

	}

}
