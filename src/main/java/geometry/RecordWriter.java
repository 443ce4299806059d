/*
 * Adds an Entry to the shared Record's list for each entity whose element has a ConnectionManager
 * accepting the write context, then hands the object to the delegate writer when one is set,
 * whether or not an entry was added.
 */
package geometry;

import java.io.IOException;

import app.data.Entity;
import app.model.Element;
import layout.ConnectionManager;

public class RecordWriter implements ObjectWriter {
    private ObjectWriter delegate;
    private Record record;

    public RecordWriter(ObjectWriter delegate, Record record) {
        this.delegate = delegate;
        this.record = record;
    }

    public void write(Object o, WriteContext context) throws IOException {
        // The object must be an Entity; any other type throws ClassCastException before anything
        // is recorded or forwarded.
        Entity entity = (Entity) o;
        Element element = (Element) entity.getElement();
        ConnectionManager manager = ConnectionManager.forElement(element);

        // Only elements with a manager that accepts this context get an entry
        if (manager != null && manager.accepts(context)) {
            String label = record.getText(element, manager.getLabel(context), manager);
            String title = record.getText(element, manager.getTitle(context), manager);
            // The entity's count is the entry's id, passed to the constructor and also stored
            // under the "id" key.
            int id = entity.getCount();
            Entry entry = new Entry(label, title, id);
            entry.put("id", id);
            record.getList().add(entry);
        }

        // Pass the object on to the next writer
        if (delegate != null) {
            delegate.write(o, context);
        }
    }
}
