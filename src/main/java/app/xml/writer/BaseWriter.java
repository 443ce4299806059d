package app.xml.writer;

import java.awt.Insets;
import java.util.List;

import app.output.WriteContext;
import app.output.XmlWriter;
import app.xml.Block;
import app.xml.Context;
import app.xml.GraphMLNamespaces;
import app.xml.InsetsSerializer;
import app.xml.Segment;
import app.xml.WriteOptions;
import app.xml.XmlException;

/**
 * Base of the writers of table nodes: columns, the rows of a table layout, and insets.
 */
public abstract class BaseWriter {
    /**
     * Writes one column inside the open Columns element; the columns are written in list order.
     */
    protected abstract void writeColumn(Table.Column column, WriteContext context, XmlWriter writer);

    /**
     * Writes the columns inside a Columns element; an empty list writes nothing. The ids of the
     * columns come from one provider per write; the first columns written register it.
     */
    protected void writeColumns(List<Table.Column> columns, WriteContext context, XmlWriter writer) {
        // The provider is registered even when the list is empty, so later writes in the same
        // context find it.
        if (context.lookup(IdProvider.class) == null) {
            context.register(IdProvider.class, new IdProvider());
        }
        if (!columns.isEmpty()) {
            writer.writeStartElement("Columns", GraphMLNamespaces.GRAPHML_NS);
            for (Table.Column column : columns) {
                writeColumn(column, context, writer);
            }
            writer.writeEndElement();
        }
    }

    // A row of a table layout holds no more than its place, so it is written as an empty element.
    protected void writeRow(TableLayout.Row row, Context context, WriteOptions options) {
        context.writeStartElement("Row", GraphMLNamespaces.GRAPHML_NS);
        context.writeEndElement();
    }

    protected void writeInsets(Insets insets, String name, XmlWriter writer) {
        InsetsSerializer.writeInsets(writer, name, insets);
    }

    /**
     * Writes all the insets of the segment into the block.
     */
    protected void write(KeywordTable table, Block block, Segment segment) throws XmlException {
        // This writes all four sides in one Insets element, while SideWriter writes two sides per
        // element.
        writeInsets(segment.getInsets(), "Insets", block.getWriter());
    }
}
