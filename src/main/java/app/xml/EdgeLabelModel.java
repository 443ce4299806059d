/*
 * Serializes edge labels into EdgeLabel elements in the GraphML namespace: handleSerialization
 * accepts only events whose item is an EdgeLabel, opens the element, calls writeLabelAttributes,
 * closes it and marks the event handled. Attribute values come from looking up the label's byte
 * codes in the shared static maps through three overridable methods. Attributes are written before
 * the label content and its text.
 */
package app.xml;

import java.util.Map;

import app.output.SerializationEvent;
import app.output.SerializationHandler;
import app.output.WriteContext;
import app.output.XmlWriter;
import common.LabelMaps;
import graph.view.EdgeLabel;

public class EdgeLabelModel
    implements SerializationHandler {

    // Lookup tables from the label's byte codes to the names written as attributes
    static final Map modelPositionMap = LabelMaps.MODEL_POSITIONS;
    static final Map modelNameMap = LabelMaps.MODEL_NAMES;
    static final Map preferredPlacementMap = LabelMaps.PREFERRED_PLACEMENTS;

    // Writes edge labels as EdgeLabel elements; other items are left untouched
    public void handleSerialization(SerializationEvent event) {
        Object o = event.getItem();
        if (o instanceof EdgeLabel) {
            EdgeLabel label = (EdgeLabel) o;
            event.getWriter()
                    .writeStartElement("EdgeLabel",
                    "http://www.yworks.com/xml/graphml");
            writeLabelAttributes(label,
                    event.getWriter(),
                    event.getContext());
            event.getWriter()
                    .writeEndElement();
            event.setHandled(true);
        }
    }

    protected void writeLabelAttributes(EdgeLabel label,
            XmlWriter writer,
            WriteContext context) {
        String name = getModelName(label,
                context);
        // A null name means the model code has no entry in the map, so the modelName attribute is
        // left out instead of written empty.
        if (name != null) {
            writer.writeAttribute("modelName",
                    name);
        }
        String position = getModelPosition(label,
                context);
        if (position != null) {
            writer.writeAttribute("modelPosition",
                    position);
        }
        Object placement = getPreferredPlacement(label,
                context);
        if (placement != null) {
            // The placement value is not cast to String, so whatever the map holds is written
            // through toString.
            writer.writeAttribute("preferredPlacement",
                    placement.toString());
        }
        // Distance and ratio are written every time, unlike the three looked-up attributes.
        writer.writeNumberAttribute("distance",
                label.getDistance());
        writer.writeNumberAttribute("ratio",
                label.getRatio());
        LabelContentWriter.write(writer,
                label,
                context);
        // The text comes last, after any content LabelContentWriter emits.
        writer.writeText(label.getText());
    }

    protected Object getPreferredPlacement(EdgeLabel label,
            WriteContext context) {
        // The byte code is boxed as a Byte to match the map's keys; a code with no entry returns
        // null.
        return preferredPlacementMap.get(new Byte(label.getPreferredPlacement()));
    }

    protected String getModelName(EdgeLabel label,
            WriteContext context) {
        // The raw Map returns Object, so a non-String value here would throw ClassCastException.
        return (String) modelNameMap.get(new Byte(label.getModel()));
    }

    protected String getModelPosition(EdgeLabel label,
            WriteContext context) {
        return (String) modelPositionMap.get(new Byte(label.getModelPosition()));
    }
}
