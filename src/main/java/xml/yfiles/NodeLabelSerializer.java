/*
 * Writes a node label as a yFiles GraphML NodeLabel element whenever the serialization event
 * carries a NodeLabel. writeModel opens the element, writeLabel emits attributes, then the label
 * text, then writeStyle's nested elements. Model and position codes become names through keyword
 * tables keyed by Byte.
 */
package xml.yfiles;

import diagram.label.NodeLabel;

import keywords.KeywordTable;

import app.io.SerializationException;
import app.output.SerializationEvent;
import app.output.WriteContext;
import app.output.XmlWriter;
import xml.output.XmlSerializer;

/**
 * Serializer for node labels in yFiles GraphML.
 */
public class NodeLabelSerializer implements XmlSerializer {
	static final  java.util.Map positionNames;
	static {
		positionNames = KeywordTable.labelPositions;
	}
	static final  java.util.Map modelNames;
	static {
		modelNames = KeywordTable.labelModels;
	}

	public void writeModel(SerializationEvent event) throws SerializationException {
		final Object item = event.getItem();
		// Other items are left unhandled, so the event stays open for another serializer.
		if (item instanceof NodeLabel) {
			final NodeLabel label = (NodeLabel) item;
			event.getWriter().writeStartElement("NodeLabel", "http://www.yworks.com/xml/graphml");
			writeLabel(label, event.getWriter(), event.getContext());
			event.getWriter().writeEndElement();
			// Marks the event handled only after the whole element has been written.
			event.setHandled(true);
		}
	}
	
	protected void writeLabel(NodeLabel label, XmlWriter writer, WriteContext context) throws SerializationException {
		// A null name, meaning the model code is absent from the table, leaves modelName out.
		final String name = readModelName(label, context);		
		if (null!=name) {
			writer.writeAttribute("modelName", name );
		};
		// a model of 127 is a custom model, which has no position
		if (127!=label.getModel()) {
			final String positionName = readModelPosition(label, context);
			if (null!=positionName) {
				writer.writeAttribute("modelPosition", positionName );
			};
		};
		writer.writeAttribute("autoSizePolicy", KeywordTable.autoSizePolicyName(label.getAutoSizePolicy()));
		// The border distance is written only when it differs from 4.0, so that value is never
		// written out.
		if (label.getBorderDistance()!=4.0) {
			writer.writeAttribute("borderDistance", label.getBorderDistance() );
		}
		LabelAttributeWriter.writeAttributes(writer, label, context);
		// Text follows every attribute, since attributes cannot be added once element content
		// starts.
		writer.writeText(label.getText());
		writeStyle(label, writer, context);
	}

	protected void writeStyle(NodeLabel label, XmlWriter writer, WriteContext context) throws SerializationException {
		// The custom model code 127 writes its label model and model parameter as nested objects
		// instead of named attributes.
		if (127==label.getModel()) {
			writer.writeStartElement("LabelModel", "http://www.yworks.com/xml/graphml");
			writer.writeObject(label.getLabelModel());
			writer.writeEndElement();
			writer.writeStartElement("ModelParameter", "http://www.yworks.com/xml/graphml");
			writer.writeObject(label.getModelParameter());
			writer.writeEndElement();				
		}
	};
	
	protected String readModelName(NodeLabel label, WriteContext context) {
		if (127==label.getModel()) {
			return "custom";
		} else {
			return (String)modelNames.get(new Byte(label.getModel()));
		}
	};
	
	protected String readModelPosition(NodeLabel label, WriteContext context) {
		// Returns null for a position code missing from the table.
		return (String)positionNames.get(new Byte(label.getPosition()));
	};
}
