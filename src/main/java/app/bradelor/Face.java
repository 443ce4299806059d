package app.bradelor;

/**
 * A face of a planar embedding.
 */
public class Face {
}
