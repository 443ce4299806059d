package app.binding;

/**
 * Runs a binding's actions, each followed by its fallback when the action did not handle it.
 */
interface BindingControl {
}
