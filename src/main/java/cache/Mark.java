package cache;

/**
 * A mark that an element carries.
 */
public class Mark {
}
