/*
 * An entry that is known by its int index.
 */
package app.chain;

interface Entry {
    int index();
}
