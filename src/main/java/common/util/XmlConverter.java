package common.util;

/**
 * Converts values of a class to strings and back.
 */
public interface XmlConverter {
    String toString(Object value, Class type);

    /**
     * Expected to undo toString for the same class.
     */
    Object fromString(String text, Class type);
}
