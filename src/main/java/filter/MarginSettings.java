package filter;

public final class MarginSettings {
    // the key of the map that gives each element its margins
    public static final Object KEY = "margins";

    /**
     * Never instantiated; the class only holds the key.
     */
    private MarginSettings() {
    }
}
