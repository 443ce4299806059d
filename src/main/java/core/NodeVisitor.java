/*
 * Receives hierarchy nodes one at a time; HierarchyTraversal calls visit once per node, each group
 * before its children.
 */
package core;

public interface NodeVisitor {
    void visit(HierarchyNode node);
}
