/*
 * Checks that PropertyEditListener turns property events into edits on the Document created for
 * the event's context. Only label text changes and realizer changes that differ post an edit,
 * keyed by the string the element was made with.
 */
package app.layout3;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.graph.Deduper;
import app.model.ConnectionManager;
import app.model.KeywordTable;
import app.model.PropertyEvent;
import app.model.Realizer;

class PropertyEditListenerTest {

    Object context = new Object();
    Document document = new Document(context);
    Deduper element = new Deduper("n1");
    PropertyEditListener listener = new PropertyEditListener();

    /**
     * Builds each event with the context whose Document the test reads.
     */
    void fire(Object source, String name, Object oldValue, Object newValue) {
        listener.propertyChanged(new PropertyEvent(context, source, name, oldValue, newValue));
    }

    @Test
    void labelTextChangePostsOneEditKeyedByTheElement() {
        fire(new KeywordTable(element), "text", "a", "b");
        assertEquals(1, document.getEdits().size());
        DocumentEdit edit = document.getEdits().get(0);
        assertEquals(2, edit.getType());
        assertEquals("n1", edit.getKey());
        assertSame(element, edit.getElement());
        assertSame(document, edit.getDocument());
    }

    @Test
    void realizerChangePostsOnlyWhenTheLabelTextDiffers() {
        // Two realizers with the same text post nothing; another class with the same text, another
        // text, and a null old value each post one edit.
        fire(element, "realizer", new Realizer("x"), new Realizer("x"));
        assertEquals(0, document.getEdits().size());
        fire(element, "realizer", new Realizer("x"), new ConnectionManager("x"));
        fire(element, "realizer", new Realizer("x"), new Realizer("y"));
        fire(element, "realizer", null, new Realizer("x"));
        assertEquals(3, document.getEdits().size());
    }

    @Test
    void otherEventsAndContextsWithoutDocumentPostNothing() {
        // A text change must come from a KeywordTable, a font change posts nothing, and an event
        // whose context has no Document is dropped.
        fire(element, "text", "a", "b");
        fire(new KeywordTable(element), "font", "a", "b");
        listener.propertyChanged(new PropertyEvent(new Object(), new KeywordTable(element), "text", "a", "b"));
        assertEquals(0, document.getEdits().size());
    }
}
