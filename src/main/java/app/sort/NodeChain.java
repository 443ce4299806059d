package app.sort;

/**
 * A chain of links, from its first one on.
 */
public interface NodeChain {
    Link first();
}
