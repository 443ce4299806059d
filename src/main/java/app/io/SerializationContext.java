package app.io;

/**
 * Where a serializer writes values to and reads them from.
 */
public interface SerializationContext {
    void writeString(Object value);

    Object getReader();
}
