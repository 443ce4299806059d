package app.layout3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The document of a context, keeping the edits posted to it in order.
 */
public class Document {
    /**
     * Weak keys drop a document once its context is otherwise unreachable.
     */
    private static final Map<Object, Document> documents = new WeakHashMap<>();

    private final List<DocumentEdit> edits = new ArrayList<>();

    // The document serves the context from now on.
    public Document(Object context) {
        // A later document made for the same context replaces this one in lookup.
        documents.put(context, this);
    }

    public static Document lookup(Object context) {
        // A WeakHashMap accepts a null key, so this guard keeps a document made for null from
        // being found.
        return context == null ? null : documents.get(context);
    }

    public void post(DocumentEdit edit) {
        edits.add(edit);
    }

    public List<DocumentEdit> getEdits() {
        return edits;
    }
}
