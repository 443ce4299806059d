package app.cell;

import core.Model;

/**
 * Sorts the range that a request asks for.
 */
public interface Sortable {
    void sortRange(Model.Request request);
}
