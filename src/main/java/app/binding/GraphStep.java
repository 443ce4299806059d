package app.binding;

/**
 * A step that works through a graph builder.
 */
interface GraphStep {
}
