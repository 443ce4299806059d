package xml.output;

/**
 * Writes the items it knows and marks their events handled.
 */
public interface XmlSerializer {
}
