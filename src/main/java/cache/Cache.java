/*
 * Lookups on tree elements: children, head and text marks, and edge roots.
 */
package cache;

public interface Cache {
    boolean hasChildren(Element key);

    boolean staysUnderOneRoot(model.Graph.Edge edge);

    Mark getHead(Element key);

    Mark getText(Element key);
}
