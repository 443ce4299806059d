package app.layout3;

/**
 * A shape that is the cache holder of a realizer, as the view model names it.
 */
public interface CacheHolder extends graph.view.CacheHolder {
}
