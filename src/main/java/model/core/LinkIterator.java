/*
 * Declares a cursor over links with a validity test, the current link and a step.
 */
package model.core;

import app.pool.Link;

/**
 * Walks links.
 */
public interface LinkIterator {
    boolean valid();

    Link link();

    void next();
}
