package app.xml;

/**
 * Hands events to the listeners added to it, one dispatch method per kind of event.
 */
public interface EventDispatcher {
    void addListener(Listener listener);

    void removeListener(Listener listener);

    void dispatchInterface(Event event) throws DispatchException;

    void dispatchWhile(Event event) throws DispatchException;

    void dispatchString(Event event) throws DispatchException;

    void dispatchVoid(Event event) throws DispatchException;

    void dispatchReturn(Event event) throws DispatchException;

    void dispatchDo(Event event) throws DispatchException;

    void dispatchClass(Event event) throws DispatchException;

    void dispatchFor(Event event) throws DispatchException;

    void dispatchSuper(Event event) throws DispatchException;

    void dispatchNew(Event event) throws DispatchException;

    void dispatchObject(Event event) throws DispatchException;

    void dispatchIf(Event event) throws DispatchException;

    void dispatchInt(Event event) throws DispatchException;

    void dispatchNull(Event event) throws DispatchException;

    void dispatchFloat(Event event) throws DispatchException;

    void dispatchThis(Event event) throws DispatchException;
}
