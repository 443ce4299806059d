package model.base;

/**
 * A name that identifies a node.
 */
public class Identifier {
    private final String name;

    public Identifier(String name) {
        this.name = name;
    }

    /**
     * Returns the name as given, so a null name makes this return null.
     */
    public String toString() {
        return name;
    }
}
