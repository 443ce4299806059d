/*
 * A single static int, state, shared by every user of this class.
 */
package chain;

public class Guard {
	public static int state;
}
