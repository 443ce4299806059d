package app.event;

public final class Walker {
    private Walker() {
    }

    /**
     * Hands each element, in order, to the callback.
     */
    public static void walk(Callback callback, Iterable<? extends Element> elements) {
        // Elements are handed on as they come, duplicates and nulls included.
        for (Element element : elements) {
            callback.add(element);
        }
    }
}
