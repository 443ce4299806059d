/*
 * Checks that a ListenerList forwards each dispatch to a registered listener and stops once that
 * listener is removed. The listener is a dynamic proxy that records the name of each listener
 * method called on it.
 */
package app.xml.lists;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListenerListTest {

    @Test
    void topicsReachEveryListenerUntilItIsRemoved() throws Exception {
        List<String> calls = new ArrayList<>();
        Listener listener = (Listener) Proxy.newProxyInstance(Listener.class.getClassLoader(),
                new Class[] {Listener.class}, (proxy, method, args) -> {
                    // Object methods are answered apart and are not recorded: equals compares by
                    // identity, and the other Object methods run on a fixed string.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.invoke("l", args);
                    }
                    calls.add(method.getName());
                    return null;
                });
        ListenerList list = new ListenerList();
        list.add(listener);
        Topic topic = new Topic() {
        };
        list.dispatchInterface(topic);
        list.dispatchFloat(topic);
        list.remove(listener);
        // After removal this dispatch reaches nobody, so the recorded list stays at two entries.
        list.dispatchFloat(topic);
        assertEquals(List.of("onInterface", "onFloat"), calls);
    }
}
