package app.geometry2;

/**
 * A section of a graph record tree: it reads its values and hands its sections to its children.
 */
public class GraphHolder extends Geometry implements BufferedStringWriter.Element {
}
