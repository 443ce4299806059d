/*
 * Holds one static int, boundsMode, which starts at zero.
 */
package diagram.figures;

public class Config {
    public static int boundsMode;
}
