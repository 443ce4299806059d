package app.xml.parser;

/**
 * This an element handler. To make it easier to implement those handlers,
 * the default methods will be left as an implementation of the Visitor interface with
 * empty content, thus a user of such handler can implement the desired methods instead
 * of all methods.
 */
public class XmlHandler implements Visitor {

    /**
     * Every method is an empty no-op, so a subclass overrides only the node kinds it cares about;
     * any kind left alone is passed over silently rather than raising VisitorException.
     */
    @Override
    public void handleNew(Node value) throws VisitorException {

    }

    @Override
    public void handleReturn(Node value) throws VisitorException {

    }

    /**
     * The handler keeps no state, so the order in which these callbacks arrive does not matter
     * here; any ordering rule lives in the code that walks the nodes.
     */
    @Override
    public void handleVoid(Node value) throws VisitorException {

    }

    @Override
    public void handleInt(Node value) throws VisitorException {

    }

    @Override
    public void handleIf(Node value) throws VisitorException {

    }

    @Override
    public void handleSuper(Node value) throws VisitorException {

    }

    @Override
    public void handleWhile(Node value) throws VisitorException {

    }

    @Override
    public void handlePrivate(Node value) throws VisitorException {

    }

    @Override
    public void handleFor(Node value) throws VisitorException {

    }

    @Override
    public void handleString(Node value) throws VisitorException {

    }

    @Override
    public void handleFloat(Node value) throws VisitorException {

    }

    @Override
    public void handleObject(Node value) throws VisitorException {

    }

    @Override
    public void handleDo(Node value) throws VisitorException {

    }

    @Override
    public void handlePublic(Node value) throws VisitorException {

    }

    @Override
    public void handleClass(Node value) throws VisitorException {

    }

    @Override
    public void handleNull(Node value) throws VisitorException {

    }
}
