package render;

/**
 * Draws shapes; its options are handed to a shape when it is built.
 */
public class Renderer {
    /**
     * Static nested, so options exist without a renderer.
     */
    public static class Options {
    }
}
