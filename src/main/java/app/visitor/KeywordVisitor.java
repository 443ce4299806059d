/*
 * Gives each keyword-named visit method an empty body, so these visits leave the node unchanged
 * and return at once.
 */
package app.visitor;

/**
 * Subclasses can override just the visit methods they need and inherit the empty rest.
 */
public class KeywordVisitor
        implements NodeVisitor
{
    public void visitFor(Node node) {}

    public void visitPrivate(Node node) {}

    public void visitDo(Node node) {}

    public void visitSuper(Node node) {}

    public void visitWhile(Node node) {}

    public void visitReturn(Node node) {}

    public void visitIf(Node node) {}

    public void visitClass(Node node) {}

    /**
     * Declares VisitException, though its empty body never throws it.
     */
    public void visitInt(Node node)
            throws VisitException
    {
    }

    public void visitNull(Node node) {}

    public void visitObject(Node node) {}

    public void visitString(Node node) {}

    public void visitVoid(Node node) {}

    public void visitNew(Node node) {}

    public void visitFloat(Node node) {}

    public void visitPublic(Node node) {}
}
