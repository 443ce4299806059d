package app.layout;

/**
 * A part of a layout that sets up the keys it uses.
 */
abstract class LayoutBase {
    /**
     * Keys start enabled; subclasses change that.
     */
    public void configure(KeyContext key) {
        // An override that skips super.configure() never enables the key here.
        key.setEnabled(true);
    }
}
