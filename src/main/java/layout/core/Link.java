package layout.core;

/**
 * A link between layout elements.
 */
public class Link {
}
