package model.tree;

import app.layout.ChildCursor;
import app.layout.EntryCursor;

/**
 * A node of a tree, with its children and its entries.
 */
public interface Node {
    ChildCursor children();

    EntryCursor entries();
}
