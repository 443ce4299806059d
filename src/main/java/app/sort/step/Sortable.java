/*
 * Marks something that can be sorted; it declares no members.
 */
package app.sort.step;

interface Sortable {
}
