package app.bradelor;

import app.binding.BaseBinding;

// This part of the class shows the onBind override, which sets up the
// interface, wires the bindings, and then calls the base implementation.
// Members used here, declared in other parts:
//   whileNew, forNew, objectNew, stringNew, privateNew, returnNew, nullNew
public class OuterBinding extends BaseBinding {

    /**
     * Sets up the interface first, applies the bindings to it and the other members, and only then
     * runs the base onBind.
     */
    public void onBind() {
        InterfaceHandle inter = super.initInterface();
        stringNew.apply(privateNew);
        inter.apply(nullNew);
        whileNew.apply(forNew);
        whileNew.apply(objectNew);
        inter.apply(returnNew);
        // Runs after every apply call above, so the base implementation sees the bindings already
        // in place.
        super.onBind();
    }
}
