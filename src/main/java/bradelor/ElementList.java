package bradelor;

import java.util.ArrayList;
import java.util.List;

/**
 The elements of a binding, in the order they were added.
 */
public class ElementList
{
    private final List<Element> elements = new ArrayList<>();

    public void add( Element element )
    {
        elements.add( element );
    }

    public ElementCursor cursor()
    {
        // Each call gives a new cursor at the first element; all cursors share this list.
        return new ElementCursor( elements );
    }
}
