/*
 * Sixteen visit methods, each taking the same Node type and returning nothing.
 */
package app.visitor;

/**
 * One visit method per node kind.
 */
public interface NodeVisitor
{
    void visitFor(Node node);

    void visitPrivate(Node node);

    void visitDo(Node node);

    void visitSuper(Node node);

    void visitWhile(Node node);

    void visitReturn(Node node);

    void visitIf(Node node);

    void visitClass(Node node);

    /**
     * The only visit that declares VisitException, so its callers must catch or declare it.
     */
    void visitInt(Node node)
            throws VisitException;

    void visitNull(Node node);

    void visitObject(Node node);

    void visitString(Node node);

    void visitVoid(Node node);

    void visitNew(Node node);

    void visitFloat(Node node);

    void visitPublic(Node node);
}
