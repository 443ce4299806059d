package app.xml;

/**
 * An entry of a record's collection: the attribute that names its data type.
 */
public class Entry extends Descriptor
{
    public Entry(String name, String namespace, String value)
    {
        // Same three values as a Descriptor; an entry adds no fields.
        super(name, namespace, value);
    }
}
