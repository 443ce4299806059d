package app.xml.dedupe;

/**
 * The element that an update is taken from.
 */
public interface Source {
}
