package app.sort;

/**
 * A value that a sort handles; Entry is one.
 */
public interface Element {
}
