package app.layout3;

/**
 * A mode of editing a view.
 */
public class EditMode {
}
