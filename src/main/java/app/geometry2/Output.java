package app.geometry2;

/**
 * Where a serializer writes to; the GML writers are outputs.
 */
public interface Output {
}
