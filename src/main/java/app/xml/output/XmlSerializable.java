package app.xml.output;

/**
 * The definition of a key: its attributes and its default.
 */
public interface XmlSerializable {
}
