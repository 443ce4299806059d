package app.xml;

/**
 * Base of the writers of the label model parts of a table node.
 */
abstract class SerializerBase {
}
