/*
 * Checks that ListenerBroadcaster calls each registered listener in registration order, once per
 * registration, for each of its dispatch methods, and that a removal takes out one registration.
 */
package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListenerBroadcasterTest {

    // A listener that notes its name and the method each event reaches it by.
    static Listener listener(String name, List<String> calls) {
        return (Listener) Proxy.newProxyInstance(Listener.class.getClassLoader(),
                new Class[] {Listener.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        // Object methods must still work on the proxy: equals is identity, and the
                        // rest, such as hashCode and toString, run on the name string.
                        return method.getName().equals("equals") ? proxy == args[0] : method.invoke(name, args);
                    }
                    calls.add(name + "." + method.getName());
                    return null;
                });
    }

    @Test
    void eventsReachEveryListenerInTheOrderAdded() throws Exception {
        List<String> calls = new ArrayList<>();
        ListenerBroadcaster broadcaster = new ListenerBroadcaster();
        Listener a = listener("a", calls);
        broadcaster.addListener(a);
        broadcaster.addListener(listener("b", calls));
        // a is registered twice and so hears each event twice.
        broadcaster.addListener(a);
        Event event = new Event(this);
        broadcaster.dispatchWhile(event);
        broadcaster.dispatchThis(event);
        assertEquals(List.of("a.onWhile", "b.onWhile", "a.onWhile", "a.onThis", "b.onThis", "a.onThis"), calls);

        calls.clear();
        broadcaster.removeListener(a);
        broadcaster.dispatchNull(event);
        // The list was a, b, a; removing a drops only the first, leaving b then a.
        assertEquals(List.of("b.onNull", "a.onNull"), calls);
    }
}
