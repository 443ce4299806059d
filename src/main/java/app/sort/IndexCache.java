package app.sort;

/**
 * A tagged pair: value is the tag or the head, data the rest, often another pair.
 */
public class IndexCache {
    public Object value;
    /**
     * Nesting pairs here builds a list: the head in value, the rest in data.
     */
    public Object data;

    public IndexCache(Object value, Object data) {
        this.value = value;
        this.data = data;
    }
}
