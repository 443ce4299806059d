package app.bradelor;

/**
 * A key that values are cached under.
 */
public class Deduper {
}
