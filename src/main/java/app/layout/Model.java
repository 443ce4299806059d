/*
 * Keeps, for each owner object, a list of the scale sources attached to it, in the order they were
 * attached.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Model {

    public static class Section {

        /**
         * Keeps, for each owner, the scale sources attached to it.
         */
        public static class Scales {
            /**
             * Weak keys let an owner be collected once nothing else refers to it, and its list
             * goes with it.
             */
            private static final Map<Object, List<ScaleSource>> SOURCES = new WeakHashMap<>();

            public interface ScaleSource {
            }

            public static void attach(Object owner, ScaleSource source) {
                // The first attach for an owner creates its list; attaching the same source twice
                // keeps both.
                SOURCES.computeIfAbsent(owner, key -> new ArrayList<>()).add(source);
            }
        }
    }
}
