package app.model;

/**
 * A building: the panel that routes are drawn around.
 */
public class Building extends Panel {
}
