/*
 * Holds one static int, z, which starts at zero.
 */
package editor.ui;

public class State {
    public static int z;
}
