package app.layout;

/**
 * A point that a figure is centred on.
 */
public interface Anchor {
    double getX();

    double getY();
}
