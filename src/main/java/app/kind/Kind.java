/*
 * Declares a contract for objects that carry a one-byte kind code, primary and secondary flags, a
 * settable mark, and accessors for a node, a link, primary and secondary entries with item
 * collections, three untyped values and a group.
 */
package app.kind;

import java.util.Collection;

import model.entry.Entry;
import model.node.Link;
import model.node.Node;

public interface Kind {

	// static kind
	public static final byte FIRST_KIND = 0b00000000;
	public static final byte SECOND_KIND = 0b00000001;
	public static final byte THIRD_KIND = 0b00000010;
	public static final byte FOURTH_KIND = 0b00000011;
	public static final byte FIFTH_KIND = 0b00000100;
	public static final byte SIXTH_KIND = 0b00000101;
	public static final byte SEVENTH_KIND = 0b00000110;

	public abstract boolean isPrimary();

	public abstract boolean isMarked();

	/**
	 * The mark is the only state this contract lets callers change; isMarked reads it back.
	 */
	public abstract void setMarked(boolean b);

	public abstract boolean isSecondary();

	/**
	 * Returns a byte, the same type as the constants above, which run from 0 through 6.
	 */
	public abstract byte kind();

	public abstract Node node();

	public abstract Link link();

	public abstract Entry primaryEntry();

	/**
	 * Raw collection with no element type, so callers must cast what they read.
	 */
	public abstract Collection primaryItems();

	public abstract Entry secondaryEntry();

	public abstract Collection secondaryItems();

	public abstract Object firstValue();

	public abstract Object secondValue();

	public abstract Object thirdValue();

	public abstract Group group();

}
