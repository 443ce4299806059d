package core.base;

/**
 * What a layout run hands to the layouters it calls, beside the graph.
 */
public class LayoutData {
}
