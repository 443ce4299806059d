package app.xml.batch;

/**
 * What a handler handles and creates.
 */
public interface Deduper {
}
