package app.xml.event;

import java.util.EventObject;

/**
 * An event with a payload and a context; the listener that takes it marks it handled.
 */
@SuppressWarnings("serial")
public class ListenerEvent extends EventObject {
    private final Payload payload;
    private final Context context;
    /**
     * Starts false; only setHandled changes it, and it can be set back.
     */
    private boolean handled;

    public ListenerEvent(Object source, Payload payload, Context context) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(source);
        this.payload = payload;
        this.context = context;
    }

    public Payload getPayload() {
        return payload;
    }

    public Context getContext() {
        return context;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
