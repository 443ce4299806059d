package app.model;

/**
 * How an element is shown, with its label text.
 */
public class Realizer {
    private final String labelText;

    /**
     * The label text is kept as given, null included; nothing is trimmed.
     */
    public Realizer(String labelText) {
        this.labelText = labelText;
    }

    public String getLabelText() {
        return labelText;
    }
}
