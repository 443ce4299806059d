package app.connection;

import java.util.HashMap;

/**
 * Groups of items by key.
 */
public class GroupMap extends HashMap<Object, Object> {
}
