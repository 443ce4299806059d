package app.binding;

/**
 * A step that a group sorter holds.
 */
interface ActionStepC {
}
