package app.binding;

import app.bradelor.InterfaceHandle;

/**
 * A binding with its points and the interface they are bound through; onBind ends the binding.
 */
public class BaseBinding {
    protected BindingPoint whileNew = new BindingPoint("while");
    protected BindingPoint forNew = new BindingPoint("for");
    protected BindingPoint objectNew = new BindingPoint("object");
    protected BindingPoint stringNew = new BindingPoint("string");
    protected BindingPoint privateNew = new BindingPoint("private");
    protected BindingPoint returnNew = new BindingPoint("return");
    protected BindingPoint nullNew = new BindingPoint("null");
    private InterfaceHandle handle;
    private boolean bound;

    /**
     * Makes the interface of this binding.
     */
    protected InterfaceHandle initInterface() {
        handle = new InterfaceHandle();
        return handle;
    }

    public InterfaceHandle getInterface() {
        return handle;
    }

    public void onBind() {
        bound = true;
    }

    public boolean isBound() {
        return bound;
    }
}
