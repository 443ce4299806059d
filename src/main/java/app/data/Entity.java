package app.data;

/**
 * An element as it is written, with the count it was given.
 */
public class Entity {
    private final Object element;
    private final int count;

    /**
     * The count is kept as given; zero and negative counts are accepted.
     */
    public Entity(Object element, int count) {
        this.element = element;
        this.count = count;
    }

    public Object getElement() {
        return element;
    }

    public int getCount() {
        return count;
    }
}
