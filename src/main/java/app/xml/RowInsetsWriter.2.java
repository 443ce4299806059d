package app.xml;

import app.io.WriteContext;
import app.io.XmlOutput;

// This part writes the label model and label model parameter elements of a graph node,
// with their offset and position attributes.
// Members used here but declared in other parts:
//   private static final class IdProvider
public class RowInsetsWriter extends Segment {

    private static final class Block extends SerializerBase {
        // Never assigned, so it stays false.
        private boolean hasColumnLabel;

        /**
         * Writes a LabelModel element, then a ModelParameter element. Each wraps a column entry, a
         * row entry, or both, and every start must be matched by an end.
         */
        protected void writeSegment(KeywordTable keyWords, XmlOutput node, WriteContext context) {
            boolean hasRowLabel = keyWords.isRowLabel;
            node.startElement("LabelModel", "http://www.yworks.com/xml/graphml");
            // Without a column label, the row model is written whether or not hasRowLabel is set.
            if(hasColumnLabel){
                node.startElement("ColumnNodeLabelModel", "http://www.yworks.com/xml/graphml");
                node.attribute("offset",
                        ((NodeLabelModels.ColumnModel) keyWords.getOffset()).getOffsetValue());
                node.endElement();
                if(hasRowLabel){
                    node.startElement("RowNodeLabelModel", "http://www.yworks.com/xml/graphml");
                    node.attribute("offset",
                            ((NodeLabelModels.RowModel) keyWords.getOffset()).getOffsetValue());
                    node.endElement();
                }
            } else {
                node.startElement("RowNodeLabelModel", "http://www.yworks.com/xml/graphml");
                node.attribute("offset",
                        ((NodeLabelModels.RowModel) keyWords.getOffset()).getOffsetValue());
                node.endElement();
            }
            node.endElement();

            IdProvider ids = (IdProvider) context.lookup(IdProvider.class);
            // One object is created and shared by the column and row parameter elements.
            Object value = keyWords.createObject();
            node.startElement("ModelParameter", "http://www.yworks.com/xml/graphml");
            if(hasColumnLabel){
                node.startElement("ColumnNodeLabelModelParameter", "http://www.yworks.com/xml/graphml");
                node.textAttribute("id",
                        ids.getId(NodeLabelModels.ColumnModel.columnOf(keyWords)));
                node.attribute("inside", NodeLabelModels.ColumnModel.inside(value));
                node.attribute("verticalPosition", NodeLabelModels.ColumnModel.verticalPosition(value));
                node.endElement();
                if(!hasRowLabel){
                    // Closes ModelParameter before returning, so the element nesting stays
                    // balanced.
                    node.endElement();
                    return;
                }
            }

            node.startElement("RowNodeLabelModelParameter", "http://www.yworks.com/xml/graphml");
            node.textAttribute("id",
                    ids.getId(NodeLabelModels.RowModel.rowOf(keyWords)));
            node.attribute("inside", NodeLabelModels.RowModel.inside(value));
            node.attribute("horizontalPosition", NodeLabelModels.RowModel.horizontalPosition(value));
            node.endElement();
            // Closes the ModelParameter opened above.
            node.endElement();
        }
    }
}
