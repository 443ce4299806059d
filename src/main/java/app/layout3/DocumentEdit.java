package app.layout3;

import app.graph.Deduper;

/**
 * An edit of one element of a document, of a given type and under the element's key.
 */
public class DocumentEdit {
    private final Document document;
    private final byte type;
    private final Object key;
    private final Deduper element;

    /**
     * Making an edit does not post it; Document.post does.
     */
    public DocumentEdit(Document document, byte type, Object key, Deduper element) {
        this.document = document;
        this.type = type;
        this.key = key;
        this.element = element;
    }

    public Document getDocument() {
        return document;
    }

    public byte getType() {
        return type;
    }

    public Object getKey() {
        return key;
    }

    public Deduper getElement() {
        return element;
    }
}
