/*
 * Gives the number of entries and a cursor for walking them.
 */
package app.chain;

interface EntrySource {
    int count();

    Cursor cursor();
}
