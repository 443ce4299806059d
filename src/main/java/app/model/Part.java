package app.model;

/**
 * A part of a record.
 */
public class Part {
}
