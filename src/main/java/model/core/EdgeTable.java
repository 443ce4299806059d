package model.core;

import app.pool.Link;

/**
 * Maps each link to the link it replaces.
 */
public interface EdgeTable {
    void set(Link link, Link original);
}
