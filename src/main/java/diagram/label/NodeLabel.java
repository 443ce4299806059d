package diagram.label;

/**
 * A label of a node as the writers read it: its text, its model and position codes, its auto size
 * policy and its distance from the border; a custom model (code 127) has a label model and a model
 * parameter instead of a position.
 */
public interface NodeLabel {
    String getText();

    byte getModel();

    byte getPosition();

    byte getAutoSizePolicy();

    double getBorderDistance();

    boolean isVisible();

    /**
     * Read together with getModelParameter when getModel returns 127; other models use
     * getPosition.
     */
    Object getLabelModel();

    Object getModelParameter();
}
