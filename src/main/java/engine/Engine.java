package engine;

/**
 * Holds the settings and the summary types of a grouped row computation.
 */
public class Engine {
    // Control-flow flag; nothing sets it.
    public static int flowFlag;

    /**
     * The settings a computation runs with.
     */
    public static class Settings {
    }

    /**
     * The summary a computation gives.
     */
    public static class Summary {
    }
}
