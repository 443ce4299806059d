/*
 * Holds one mutable static int, singlePass, shared by every user of the class.
 */
package buffer;

public class Settings {
	public static int singlePass;
}
