package pool;

/**
 * A part of a router that places figures.
 */
public interface Positioned {
}
