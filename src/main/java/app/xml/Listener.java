/*
 * Declares sixteen callbacks that a listener must implement. Each takes the dispatched Event, and
 * each may throw DispatchException, which is the way a listener stops a dispatch.
 */
package app.xml;

/**
 * Receives the events of a dispatcher, one method per kind of event.
 */
public interface Listener {
    /**
     * The interface has no default methods, so an implementation must define all sixteen, even
     * those it ignores.
     */
    void onInterface(Event event) throws DispatchException;

    void onWhile(Event event) throws DispatchException;

    void onString(Event event) throws DispatchException;

    void onVoid(Event event) throws DispatchException;

    void onReturn(Event event) throws DispatchException;

    void onDo(Event event) throws DispatchException;

    void onClass(Event event) throws DispatchException;

    void onFor(Event event) throws DispatchException;

    void onSuper(Event event) throws DispatchException;

    void onNew(Event event) throws DispatchException;

    void onObject(Event event) throws DispatchException;

    void onIf(Event event) throws DispatchException;

    void onInt(Event event) throws DispatchException;

    void onNull(Event event) throws DispatchException;

    void onFloat(Event event) throws DispatchException;

    void onThis(Event event) throws DispatchException;
}
