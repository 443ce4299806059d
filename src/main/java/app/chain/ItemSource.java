/*
 * Gives a cursor over the items of a source.
 */
package app.chain;

import util.collect.Cursor;

interface ItemSource {
    Cursor items();
}
