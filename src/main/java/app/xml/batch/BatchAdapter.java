package app.xml.batch;

/**
 * Turns the parts of a batch into text, for the stages.
 */
public interface BatchAdapter {
}
