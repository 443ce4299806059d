package app.model;

/**
 * A panel that a router draws its routes on.
 */
public class Panel {
}
