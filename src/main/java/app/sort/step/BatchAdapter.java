/*
 * A marker interface in the step package, declaring no members.
 */
package app.sort.step;

interface BatchAdapter {
}
