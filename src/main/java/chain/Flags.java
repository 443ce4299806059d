/*
 * Two static int fields, halt and stopEarly, shared by every user of this class.
 */
package chain;

public class Flags {
	public static int halt;
	public static int stopEarly;
}
