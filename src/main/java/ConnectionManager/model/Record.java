package ConnectionManager.model;

import ConnectionManager.util.Element;

/**
 * A record that a group holds, registered like any element.
 */
public class Record implements Element {
}
