package render;

public interface Renderer {

    /**
     * How points are drawn.
     */
    class Options {
    }
}
