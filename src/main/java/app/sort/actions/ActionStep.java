/*
 * A step of an action, declaring no members of its own.
 */
package app.sort.actions;

interface ActionStep {
}
