package game.stats;

/**
 * A primary and a secondary modifier value, both in ten-thousandths.
 */
public class Modifier {
    public final int primary;
    public final int secondary;

    /**
     * Both values are in ten-thousandths, so 2500 stands for a quarter.
     */
    public Modifier(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
