package app.bradelor;

import app.binding.BindingPoint;

/**
 * The interface of a binding, bound to points like any other point.
 */
public class InterfaceHandle extends BindingPoint {
    public InterfaceHandle() {
        // Every handle passes the same name, "interface", to its base point.
        super("interface");
    }
}
