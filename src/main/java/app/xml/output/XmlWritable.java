package app.xml.output;

/**
 * Writes the data of the current item, unless it is the default.
 */
public interface XmlWritable {
}
