package app.io;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of the serializers of one data type: the descriptors that name the type, and how a value
 * of it is written and read.
 */
public abstract class Registry {
    /**
     * Returns a new list that subclasses add their descriptors to; the base names no type.
     */
    public Collection getTypes() {
        // A fresh list on each call, so a subclass may add to it without touching other calls.
        return new ArrayList();
    }
}
