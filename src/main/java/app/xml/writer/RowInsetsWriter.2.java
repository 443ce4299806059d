package app.xml.writer;

import app.xml.WriteContext;
import app.xml.XmlWriter;

public class RowInsetsWriter extends Segment {

    // Writes a Column element with its id, minimum width, width and insets, then its child columns.
    protected void writeColumn(Table.Column column, WriteContext context,
                               XmlWriter writer) {
        writer.writeStartElement("Column", "http://www.yworks.com/xml/graphml")
                .writeAttribute("id", ((IdProvider) context.lookup(IdProvider.class)).getId(column))
                .writeAttribute("minimumWidth", column.getMinimumWidth())
                .writeAttribute("width", column.getWidth());
        // Insets and child columns are written between the start and end calls, so they nest
        // inside this Column; the end tag must follow both.
        writeInsets(column.getInsets(), "Insets", context);
        writeColumns(column.getColumns(), context, writer);
        writer.writeEndElement();
    }
}
