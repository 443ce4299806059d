package xml.graphml;

/**
 * What the writers of nodes run with.
 */
public interface Context {
}
