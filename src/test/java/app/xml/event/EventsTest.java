/*
 * Covers the listener base class and element events. BaseListener.onEvent calls handle only for
 * events that accepts lets through, and it marks the event handled once handle returns. An
 * ElementEvent adds listeners to the list its creator passed in.
 */
package app.xml.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventsTest {

    /**
     * Records each payload it handles, or throws when fail is set; it accepts only events that
     * carry a payload.
     */
    static class Recorder extends BaseListener {
        final List<Object> handled = new ArrayList<>();
        boolean fail;

        public void handle(Object source, Payload payload, Context context) throws ListenerException {
            if (fail) {
                throw new ListenerException();
            }
            handled.add(payload);
        }

        public boolean accepts(ListenerEvent event) {
            return event.getPayload() != null;
        }
    }

    @Test
    void listenerHandlesTheEventsItAcceptsAndMarksThemHandled() throws Exception {
        Recorder listener = new Recorder();
        Payload payload = new Payload() {
        };
        ListenerEvent accepted = new ListenerEvent(this, payload, null);
        ListenerEvent refused = new ListenerEvent(this, null, null);
        listener.onEvent(accepted);
        listener.onEvent(refused);
        assertEquals(List.of(payload), listener.handled);
        assertTrue(accepted.isHandled());
        // The refused event never reached handle, so it stays unhandled.
        assertFalse(refused.isHandled());

        listener.fail = true;
        ListenerEvent failing = new ListenerEvent(this, payload, null);
        assertThrows(ListenerException.class, () -> listener.onEvent(failing));
        // handle threw before finishing, so the event is not marked handled and the exception
        // reaches the caller.
        assertFalse(failing.isHandled());
    }

    @Test
    void handlerAddedToAnElementEventJoinsTheCallersListAndConsumesIt() {
        List<Object> listeners = new ArrayList<>();
        ElementEvent event = new ElementEvent(this, new EventName("start"), null, listeners);
        ElementHandler handler = new ElementHandler() {
        };
        event.addListener(handler);
        assertEquals(List.of(handler), listeners);
        // Adding a handler also consumes the event.
        assertTrue(event.isConsumed());
    }
}
