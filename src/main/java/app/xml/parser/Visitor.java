/*
 * Declares sixteen handlers, each taking a Node and each free to throw VisitorException when the
 * visitor fails on that node.
 */
package app.xml.parser;

/**
 * Visits the nodes of a parse, one method per kind of node.
 */
public interface Visitor {
    /**
     * Node here resolves to app.xml.parser.Node in this package, not the DOM Node. An
     * implementation must define all sixteen handlers, since none has a default body.
     */
    void handleNew(Node value) throws VisitorException;

    void handleReturn(Node value) throws VisitorException;

    void handleVoid(Node value) throws VisitorException;

    void handleInt(Node value) throws VisitorException;

    void handleIf(Node value) throws VisitorException;

    void handleSuper(Node value) throws VisitorException;

    void handleWhile(Node value) throws VisitorException;

    void handlePrivate(Node value) throws VisitorException;

    void handleFor(Node value) throws VisitorException;

    void handleString(Node value) throws VisitorException;

    void handleFloat(Node value) throws VisitorException;

    void handleObject(Node value) throws VisitorException;

    void handleDo(Node value) throws VisitorException;

    void handlePublic(Node value) throws VisitorException;

    void handleClass(Node value) throws VisitorException;

    void handleNull(Node value) throws VisitorException;
}
