package app.bradelor;

/**
 * Refers to a face.
 */
public class FaceRef {
}
