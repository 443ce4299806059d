/*
 * An entry of a slot: an integer kind and its value.
 */
package app.sort.actions;

interface SlotEntry {
    int getKind();

    Object getValue();
}
