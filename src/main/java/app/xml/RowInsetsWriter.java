package app.xml;

import app.io.WriteContext;
import app.io.XmlWriter;

public class RowInsetsWriter
                extends BaseWriter {

    // Writes a Row element with its id, minimum height and height,
    // followed by its Insets child and its nested rows.
    protected void writeRow(Table.Segment segment,
            XmlWriter writer,
            WriteContext context) {
        writer.writeStartElement("Row",
                "http://www.yworks.com/xml/graphml")
                .writeAttribute("id",
                ((IdProvider) context.lookup(IdProvider.class)).getId(segment))
                .writeNumberAttribute("minimumHeight",
                segment.getMinimumHeight())
                .writeNumberAttribute("height",
                segment.getHeight());
        // Insets is written before the nested rows, which fixes that child order in the output.
        writeInsets(segment.getInsets(),
                "Insets",
                writer);
        writeRows(segment.getRows(),
                writer,
                context);
        // Closed only after the nested rows are written, so they end up inside this Row rather
        // than beside it.
        writer.writeEndElement();
    }
}
