/*
 * Contract for building Items from an untyped source object and a Sink.
 */
package app.xml;

import app.io.Sink;

import java.util.Collection;

public interface ItemSource {
    Item fill(Object source, Sink sink);
    boolean load(Object source);
    /**
     * Raw Collection, so the compiler does not check element types.
     */
    Collection all();
}
