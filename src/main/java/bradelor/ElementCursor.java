package bradelor;

import java.util.List;

/**
 Walks a list of elements: current gives the element it stands on, advance moves on.
 */
public class ElementCursor
{
    private final List<Element> elements;
    private int index;

    /**
     * The list itself is kept, not a copy, so elements added during the walk are walked too.
     */
    ElementCursor( List<Element> elements )
    {
        this.elements = elements;
    }

    public boolean hasMore()
    {
        return index < elements.size();
    }

    public Element current()
    {
        // This throws IndexOutOfBoundsException once hasMore is false.
        return elements.get( index );
    }

    public void advance()
    {
        index++;
    }
}
