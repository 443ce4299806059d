package app.graphml;

/**
 * Base of the writers of the labels of table nodes.
 */
public class KeywordTable {
}
