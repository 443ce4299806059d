package graph.base;

/**
 * Settings handed from one layout step to the steps it wraps.
 */
public class Options {
}
