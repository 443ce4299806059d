/*
 * Declares a listener contract of sixteen callbacks, each taking an AppEvent and allowed to throw
 * the checked AppEventException, so any caller invoking them must catch or propagate it.
 */
package app.listeners;

import java.util.EventListener;

/**
 * java.util.EventListener is a marker interface with no methods, so implementers must supply all
 * sixteen callbacks here, since none has a default body.
 */
public interface AppEventListener extends EventListener {
    public abstract void onNew(AppEvent event) throws AppEventException;

    public abstract void onReturn(AppEvent event) throws AppEventException;

    public abstract void onVoid(AppEvent event) throws AppEventException;

    public abstract void onInt(AppEvent event) throws AppEventException;

    public abstract void onIf(AppEvent event) throws AppEventException;

    public abstract void onSuper(AppEvent event) throws AppEventException;

    public abstract void onWhile(AppEvent event) throws AppEventException;

    public abstract void onPrivate(AppEvent event) throws AppEventException;

    public abstract void onFor(AppEvent event) throws AppEventException;

    public abstract void onString(AppEvent event) throws AppEventException;

    public abstract void onFloat(AppEvent event) throws AppEventException;

    public abstract void onObject(AppEvent event) throws AppEventException;

    public abstract void onDo(AppEvent event) throws AppEventException;

    public abstract void onPublic(AppEvent event) throws AppEventException;

    public abstract void onClass(AppEvent event) throws AppEventException;

    /**
     * As with every method above, the explicit public abstract modifiers match what interface
     * methods already are by default.
     */
    public abstract void onNull(AppEvent event) throws AppEventException;
}
