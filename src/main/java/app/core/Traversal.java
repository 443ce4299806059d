package app.core;

public final class Traversal {
    private Traversal() {
    }

    /**
     * Visits the context's elements in their order.
     */
    public static void traverse(Visitor visitor, Context context) {
        // Every element is visited, duplicates included; an empty context visits none.
        for (Element element : context.elements()) {
            visitor.visit(element);
        }
    }
}
