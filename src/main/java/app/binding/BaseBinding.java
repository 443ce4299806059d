package app.binding;

import app.bradelor.InterfaceHandle;

/**
 * A binding with its points and the interface they are bound through; onBind ends the binding.
 */
public class BaseBinding {
    /**
     * Each point is named by its own label, which toString returns.
     */
    protected BindingPoint whilePoint = new BindingPoint("while");
    protected BindingPoint forPoint = new BindingPoint("for");
    protected BindingPoint objectPoint = new BindingPoint("object");
    protected BindingPoint stringPoint = new BindingPoint("string");
    protected BindingPoint privatePoint = new BindingPoint("private");
    protected BindingPoint returnPoint = new BindingPoint("return");
    protected BindingPoint nullPoint = new BindingPoint("null");
    private InterfaceHandle handle;
    private boolean bound;

    /**
     * Makes the interface of this binding.
     */
    protected InterfaceHandle initInterface() {
        // Each call makes a new handle and replaces the one before. getInterface returns null
        // until this has run.
        handle = new InterfaceHandle();
        return handle;
    }

    public InterfaceHandle getInterface() {
        return handle;
    }

    /**
     * Nothing here sets bound back to false, so once bound, a binding stays bound.
     */
    public void onBind() {
        bound = true;
    }

    public boolean isBound() {
        return bound;
    }
}
