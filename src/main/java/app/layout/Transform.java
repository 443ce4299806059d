package app.layout;

/**
 * A transform that a force sets and applies to bounds.
 */
public interface Transform {
    /**
     * Sets the position that normalize keeps.
     */
    void setPosition(double x, double y, double z);

    /**
     * Takes back any translation and scaling, keeping the position.
     */
    void normalize();

    void setTranslateX(double x);
}
