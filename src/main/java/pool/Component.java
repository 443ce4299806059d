package pool;

/**
 * A part of a router.
 */
public interface Component {
}
