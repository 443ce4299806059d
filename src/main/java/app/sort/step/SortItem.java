/*
 * The item type that ActionStepC compares keys for; no members.
 */
package app.sort.step;

interface SortItem {
}
