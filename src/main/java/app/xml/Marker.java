package app.xml;

/**
 * Marker type without members.
 */
public interface Marker {
}
