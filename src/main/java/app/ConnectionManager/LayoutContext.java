package app.ConnectionManager;

/**
 * What a layout step runs in.
 */
public class LayoutContext {
}
