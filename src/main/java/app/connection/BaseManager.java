package app.connection;

/**
 * Base of the managers that sort connections into groups.
 */
public class BaseManager {
}
