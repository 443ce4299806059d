package diagram.view;

import diagram.geom.Extent;

/**
 * The smallest and largest size a node may take; either may be null for no limit.
 */
public class SizeConstraints {
    private final Extent minimum;
    private final Extent maximum;

    /**
     * Either limit may be null; the two are stored as given and never compared.
     */
    public SizeConstraints(Extent minimum, Extent maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public Extent getMinimumSize() {
        return minimum;
    }

    public Extent getMaximumSize() {
        return maximum;
    }
}
