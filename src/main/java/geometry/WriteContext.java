package geometry;

/**
 * The context that objects are written in; managers list an element for the contexts they
 * accept.
 */
public class WriteContext {
}
