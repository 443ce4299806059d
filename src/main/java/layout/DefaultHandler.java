package layout;

/**
 * The handler for node types that need no constraint graph.
 */
public class DefaultHandler {
}
