package app.event;

/**
 * How a batch runs.
 */
public class Options {
}
