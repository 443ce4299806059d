package common.util;

/**
 * Finds the converter for the values of a class.
 */
public final class ConverterRegistry {
    /**
     * Created eagerly; getInstance always returns this one instance.
     */
    private static final ConverterRegistry INSTANCE = new ConverterRegistry();

    private final StringConverter strings = new StringConverter();

    private ConverterRegistry() {
    }

    public static ConverterRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a converter for values of the class, or null when their strings cannot be read back.
     */
    public XmlConverter getConverter(Class type) {
        // Only the string converter is tried; for types it cannot handle the result is null, so
        // callers must check.
        return strings.canConvert(type) ? strings : null;
    }
}
