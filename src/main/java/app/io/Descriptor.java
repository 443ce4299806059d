package app.io;

/**
 * An attribute that names a data type: its name, its namespace (null for none) and its value.
 */
public class Descriptor {
    private final String name;
    private final String namespace;
    private final String value;

    /**
     * None of the three is checked; a null is stored as given.
     */
    public Descriptor(String name, String namespace, String value) {
        this.name = name;
        this.namespace = namespace;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getValue() {
        return value;
    }
}
