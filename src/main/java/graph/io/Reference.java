package graph.io;

/**
 * A value that refers to shared data, written by reference.
 */
public interface Reference {
}
