/*
 * Hands one item, its writer and the write context to the serialization handlers. Only the handled
 * flag can change: it starts false, a handler sets it, and WriteContext.serialize checks it after
 * each handler and stops at the first true.
 */
package app.output;

/**
 * Asks the handlers to write one item with the given writer.
 */
public class SerializationEvent {
    private final Object item;
    private final XmlWriter writer;
    private final WriteContext context;
    private boolean handled;

    public SerializationEvent(Object item, XmlWriter writer, WriteContext context) {
        this.item = item;
        this.writer = writer;
        this.context = context;
    }

    public Object getItem() {
        return item;
    }

    public XmlWriter getWriter() {
        return writer;
    }

    public WriteContext getContext() {
        return context;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
