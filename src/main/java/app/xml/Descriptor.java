package app.xml;

/**
 * An attribute that names the data type of a record: its name, its namespace (null for none) and
 * its value.
 */
public class Descriptor extends app.io.Descriptor
{
    public Descriptor(String name, String namespace, String value)
    {
        // Adds nothing of its own; all three values go to the base.
        super(name, namespace, value);
    }
}
