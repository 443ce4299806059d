package app.connection;

/**
 * The key that a list of items is stored under in a GroupMap.
 */
public class LookupKey {
}
