package pool;

/**
 * A part of a router that lays paths out.
 */
public interface Layout {
}
