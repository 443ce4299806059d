package app.layout;

/**
 * Offsets that a renderer moves a scene part by.
 */
public interface Translate {
}
