/*
 * Writes table rows as XML elements in the graphml namespace, each with an id, minimum height,
 * height, an Insets child and its nested rows, and writes the label model and parameter elements
 * that tie a table label to a row or column. Ids are shared through one IdProvider kept in the
 * WriteContext. writeRows registers it before delegating, and writeRow and the label writer look
 * it up afterwards, so ids must be taken only after that registration.
 */
package app.xml;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.io.XmlOutput;
import app.output.WriteContext;
import app.output.XmlWriter;

public class RowInsetsWriter
                extends BaseWriter {

    // Writes a Row element with its id, minimum height and height,
    // followed by its Insets child and its nested rows.
    protected void writeRow(Table.Segment segment,
            XmlWriter writer,
            WriteContext context) {
        // The id lookup relies on a provider already being registered by writeRows; asking again
        // for the same segment gives back the same id.
        writer.writeStartElement("Row",
                "http://www.yworks.com/xml/graphml")
                .writeAttribute("id",
                ((IdProvider) context.lookup(IdProvider.class)).getId(segment))
                .writeNumberAttribute("minimumHeight",
                segment.getMinimumHeight())
                .writeNumberAttribute("height",
                segment.getHeight());
        writeInsets(segment.getInsets(),
                "Insets",
                writer);
        // Nested rows go through writeRows, which finds the provider already present and so keeps
        // using the same id counter.
        writeRows(segment.getRows(),
                writer,
                context);
        // The Row element closes only after its Insets and nested rows, so child rows end up
        // inside their parent.
        writer.writeEndElement();
    }

    // The ids of the rows come from one provider per write; the first rows written register it.
    protected void writeRows(List<Table.Segment> rows,
            XmlWriter writer,
            WriteContext context) {
        // A new provider at each level would restart at id0 and hand out duplicate ids, so one is
        // registered only when none exists.
        if (context.lookup(IdProvider.class) == null) {
            context.register(IdProvider.class, new IdProvider());
        }
        super.writeRows(rows, writer, context);
    }

    // Writes the label model and label model parameter elements of a table label,
    // with their offset and position attributes.
    private static final class Block extends SerializerBase {
        // Never assigned, so it stays false.
        private boolean hasColumnLabel;

        protected void writeSegment(KeywordTable tableLabel, XmlOutput out, WriteContext context) {
            boolean hasRowLabel = tableLabel.isRowLabel;
            out.startElement("LabelModel", "http://www.yworks.com/xml/graphml");
            // With hasColumnLabel false, only the else branch runs, so LabelModel holds just a
            // RowNodeLabelModel, whatever hasRowLabel is.
            if(hasColumnLabel){
                out.startElement("ColumnNodeLabelModel", "http://www.yworks.com/xml/graphml");
                out.attribute("offset",
                        ((NodeLabelModels.ColumnModel) tableLabel.getModel()).getOffsetValue());
                out.endElement();
                if(hasRowLabel){
                    out.startElement("RowNodeLabelModel", "http://www.yworks.com/xml/graphml");
                    out.attribute("offset",
                            ((NodeLabelModels.RowModel) tableLabel.getModel()).getOffsetValue());
                    out.endElement();
                }
            } else {
                out.startElement("RowNodeLabelModel", "http://www.yworks.com/xml/graphml");
                out.attribute("offset",
                        ((NodeLabelModels.RowModel) tableLabel.getModel()).getOffsetValue());
                out.endElement();
            }
            // Each branch above closes the elements it opened, so this closes LabelModel.
            out.endElement();

            // This is the provider the rows use, so a parameter's id matches the id given to the
            // same object when rows are written.
            IdProvider ids = (IdProvider) context.lookup(IdProvider.class);
            Object value = tableLabel.createParameter();
            out.startElement("ModelParameter", "http://www.yworks.com/xml/graphml");
            if(hasColumnLabel){
                out.startElement("ColumnNodeLabelModelParameter", "http://www.yworks.com/xml/graphml");
                out.textAttribute("id",
                        ids.getId(NodeLabelModels.ColumnModel.columnOf(tableLabel)));
                out.attribute("inside", NodeLabelModels.ColumnModel.inside(value));
                out.attribute("verticalPosition", NodeLabelModels.ColumnModel.verticalPosition(value));
                out.endElement();
                if(!hasRowLabel){
                    // The early return skips the shared close below, so ModelParameter is closed
                    // here to keep the elements balanced.
                    out.endElement();
                    return;
                }
            }

            out.startElement("RowNodeLabelModelParameter", "http://www.yworks.com/xml/graphml");
            out.textAttribute("id",
                    ids.getId(NodeLabelModels.RowModel.rowOf(tableLabel)));
            out.attribute("inside", NodeLabelModels.RowModel.inside(value));
            out.attribute("horizontalPosition", NodeLabelModels.RowModel.horizontalPosition(value));
            out.endElement();
            out.endElement();
        }
    }

    // Hands out the ids under which rows, columns and labels are written: one id per object.
    private static final class IdProvider {
        /**
         * Keys are matched by equals and hashCode.
         */
        private final Map<Object, String> ids = new HashMap<>();

        String getId(Object o) {
            // The size is read before the new entry goes in: the first new object gets id0 and the
            // second id1. A repeated object gets its stored id back and the map does not grow.
            return ids.computeIfAbsent(o, k -> "id" + ids.size());
        }
    }
}
