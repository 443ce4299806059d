package core.view;

/**
 * The graphics of an edge, written as edge graphics data.
 */
public interface EdgeGraphics {
}
