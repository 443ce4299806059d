package app.sort;

import graph.base.Cursor;

/**
 * Finds the model entries filed under a key.
 */
interface Index {
    Entries find(Model.Entry.Key key);

    interface Entries {
        /**
         * A cursor over the entries filed under the key.
         */
        Cursor cursor();
    }
}
