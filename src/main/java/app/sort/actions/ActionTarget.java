/*
 * Lets a target say whether a slot reference accepts a value.
 */
package app.sort.actions;

interface ActionTarget {
    boolean accepts(Layout.Slot.Ref ref, Object value);
}
