package app.chain;

/**
 * A node that holds a value and a tag and links to a next and a previous node.
 * A linked node keeps a back reference to the node that links to it.
 */
class Link {

    public Link(Object o) {
        value = o;
    }

    /**
     * Both setNext and setPrev overwrite the target's back, so back records whichever node linked
     * it last; the previously linked node keeps its stale back.
     */
    void setNext(Link link) {
        next = link;
        if (link != null)
            link.back = this;
    }

    void setPrev(Link link) {
        prev = link;
        if (link != null)
            link.back = this;
    }

    public Link getNext() {
        return next;
    }

    public Link getPrev() {
        return prev;
    }

    public String toString() {
        // Throws NullPointerException when value is null.
        return value.toString() + " / " + tag;
    }

    Object value;
    Link back,next,prev;
    byte tag;
}
