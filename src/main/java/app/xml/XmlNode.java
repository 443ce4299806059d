package app.xml;

/**
 * A node of an XML model, made in a context.
 */
public abstract class XmlNode {
    private final XmlContext context;

    /**
     * The no-argument form leaves the context null.
     */
    protected XmlNode() {
        this(null);
    }

    protected XmlNode(XmlContext context) {
        this.context = context;
    }
}
