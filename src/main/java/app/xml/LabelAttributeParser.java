package app.xml;

import org.w3c.dom.Node;

import app.xml.parse.ParseException;
import graph.view.EdgeLabel;

/**
 * Reads what every label element holds, whatever its model: the text.
 */
final class LabelAttributeParser {
    private LabelAttributeParser() {
    }

    static void parseCommonAttributes(Node node, ParseContext context, EdgeLabel label)
            throws ParseException {
        // getTextContent joins all descendant text, so text in nested elements ends up in the
        // label.
        label.setText(node.getTextContent());
    }
}
