package app.xml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of the GraphML records of one data type: the entries that name the type, and how a value
 * of it is written to and created from a source.
 */
public abstract class BaseRecord
{
    /**
     * Returns a new collection that subclasses add their entries to; the base names no type.
     */
    public Collection createCollection()
    {
        // Each call returns a new list, so one record's entries never end up in another's.
        return new ArrayList();
    }

    /**
     * Only writeValue may throw XmlException, and createValue declares no checked exception.
     */
    protected abstract void writeValue(Source source, Object key) throws XmlException;

    protected abstract Object createValue(Source source, Object value);
}
