package cache;

/**
 * A singly linked list of elements, in the order they were added.
 */
public class ElementList {
    private Link first;
    private Link last;

    public void add(Element element) {
        Link link = new Link(element);
        // An empty list has no last link, so the new link also becomes the first.
        if (last == null) {
            first = link;
        } else {
            last.next = link;
        }
        last = link;
    }

    public Link first() {
        return first;
    }
}
