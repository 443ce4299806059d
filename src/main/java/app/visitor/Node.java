package app.visitor;

/**
 * A node that a NodeVisitor visits.
 */
public interface Node
{
}
