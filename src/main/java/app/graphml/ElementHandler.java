package app.graphml;

import app.io.ItemData;
import app.io.OutputContext;
import app.output.WriteException;

/**
 * Base of the handlers that write the label of an item.
 */
abstract class ElementHandler {
    // The text of the item's label goes into the open element.
    void writeNodeLabel(ElementWriter writer, OutputContext context, ItemData item) throws WriteException {
        // Only the text is written; no element is opened or closed here.
        writer.writeText(item.getText());
    }
}
