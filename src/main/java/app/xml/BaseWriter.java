package app.xml;

import java.awt.Insets;
import java.util.List;

import app.output.WriteContext;
import app.output.XmlWriter;

/**
 * Base of the writers of table nodes: writes rows one after another, and insets.
 */
public abstract class BaseWriter {
    /**
     * Subclasses write a single row, and writeRows calls this once per row.
     */
    protected abstract void writeRow(Table.Segment segment, XmlWriter writer, WriteContext context);

    protected void writeRows(List<Table.Segment> rows, XmlWriter writer, WriteContext context) {
        // Rows are written in list order, and an empty list writes nothing.
        for (Table.Segment row : rows) {
            writeRow(row, writer, context);
        }
    }

    protected void writeInsets(Insets insets, String name, XmlWriter writer) {
        InsetsSerializer.writeInsets(writer, name, insets);
    }
}
