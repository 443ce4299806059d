package app.graph;

import common.collections.Cursor;

/**
 * A program whose links and relations constrain the order of its values.
 */
public interface Program {
    Annotations annotations();

    // its links, walked by a LinkIterator
    Cursor links();

    // its relations
    Cursor relations();
}
