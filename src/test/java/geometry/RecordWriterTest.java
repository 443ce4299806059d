/*
 * Checks that RecordWriter adds an Entry to a Record only when the entity's element has a
 * registered ConnectionManager that knows the write context. In every case the entity is still
 * passed on to the next writer.
 */
package geometry;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.data.Entity;
import app.model.Element;
import layout.ConnectionManager;

class RecordWriterTest {

    @Test
    void recordsAnEntryForAnAcceptedContextAndPassesTheObjectOn() throws Exception {
        WriteContext context = new WriteContext();
        Element element = new Element() {
        };
        ConnectionManager manager = new ConnectionManager();
        // The manager links this exact context to a label and a title, and registering it ties the
        // manager to the element.
        manager.put(context, "label", "title");
        ConnectionManager.register(element, manager);
        Record record = new Record();
        List<Object> passed = new ArrayList<>();
        Entity entity = new Entity(element, 7);

        // The lambda stands in as the next writer and collects every object handed on.
        new RecordWriter((o, c) -> passed.add(o), record).write(entity, context);

        assertEquals(1, record.getList().size());
        Entry entry = record.getList().get(0);
        assertEquals("label", entry.label);
        assertEquals("title", entry.title);
        assertEquals(7, entry.id);
        // The entity's id 7 appears both as a field and under "id" in the values map.
        assertEquals(7, entry.values.get("id"));
        assertEquals(List.of(entity), passed);
    }

    @Test
    void passesOnWithoutRecordingWhereNoManagerAccepts() throws Exception {
        Element element = new Element() {
        };
        // Here the element has a manager, but nothing was put into it, so the first write finds no
        // label for its context.
        ConnectionManager.register(element, new ConnectionManager());
        Record record = new Record();
        List<Object> passed = new ArrayList<>();
        RecordWriter writer = new RecordWriter((o, c) -> passed.add(o), record);

        writer.write(new Entity(element, 1), new WriteContext());
        // This element has no registered manager at all, and still nothing is recorded.
        writer.write(new Entity(new Element() {
        }, 2), new WriteContext());

        assertTrue(record.getList().isEmpty());
        assertEquals(2, passed.size());
        // write casts its object to Entity, so a plain string fails.
        assertThrows(ClassCastException.class, () -> writer.write("text", new WriteContext()));
    }
}
