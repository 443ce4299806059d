/*
 * Package-private contract: implementers return entries and numeric values by index, and provide
 * next, reset and clear operations.
 */
package app.sort;

import core.model.State;

interface SortKey {
    Entry result(int index);
    Entry label(int index);

    Entry item(int index);
    double weight(int index);
    double score(int index);
    double rank(int index);
    int order(int index);

    core.model.Node next();
    void reset(core.model.Source value);

    State clear();
}
