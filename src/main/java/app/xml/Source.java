package app.xml;

/**
 * Where a record writes its values to, and the object that values are created through.
 */
public class Source
{
    /**
     * Only grows; nothing here clears what was written.
     */
    private final StringBuilder written = new StringBuilder();
    private final Object resolver;

    public Source(Object resolver)
    {
        this.resolver = resolver;
    }

    public void writeString(Object value) throws XmlException
    {
        // StringBuilder.append writes a null value as the text "null".
        written.append(value);
    }

    /**
     * Returns the object that values are created through.
     */
    public Object getResolver()
    {
        return resolver;
    }

    /**
     * Returns all that was written, in order.
     */
    public String toString()
    {
        return written.toString();
    }
}
