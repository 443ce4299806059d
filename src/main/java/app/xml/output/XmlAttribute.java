package app.xml.output;

/**
 * An attribute of a key definition: its name, its namespace (null for none) and its value.
 */
public class XmlAttribute {
    private final String name;
    private final String namespaceURI;
    private final String value;

    /**
     * All fields are final and set only here, so an attribute never changes after it is made.
     */
    public XmlAttribute(String name, String namespaceURI, String value) {
        this.name = name;
        this.namespaceURI = namespaceURI;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getNamespaceURI() {
        return namespaceURI;
    }

    public String getValue() {
        return value;
    }
}
