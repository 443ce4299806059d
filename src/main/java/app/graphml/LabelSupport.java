package app.graphml;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.parser.XmlParseException;
import app.xml.ParseContext;
import graph.view.LabelView;
import labelmodel.ModelNameTable;

/**
 * Reads what every label element holds, whatever its model: its text, whether it is visible, and
 * its auto size policy.
 */
final class LabelSupport {
    private LabelSupport() {
    }

    /**
     * The text is that of the element itself, not of its children; an attribute that is left out,
     * or an unknown policy, keeps the label's value.
     */
    static void readLabelParameters(Node node, LabelView label, ParseContext context)
            throws XmlParseException {
        StringBuilder text = new StringBuilder();
        NodeList children = node.getChildNodes();
        // Only direct text and CDATA children count, so text nested in child elements is skipped.
        for (int i = 0; i < children.getLength(); i++) {
            short type = children.item(i).getNodeType();
            if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE) {
                text.append(children.item(i).getNodeValue());
            }
        }
        // Always set, so an element with no text children clears the label's text to empty.
        label.setText(text.toString());
        NamedNodeMap attributes = node.getAttributes();
        Node visible = attributes.getNamedItem("visible");
        if (visible != null) {
            // Any value other than "true", ignoring case, hides the label.
            label.setVisible(Boolean.parseBoolean(visible.getNodeValue()));
        }
        Node policy = attributes.getNamedItem("autoSizePolicy");
        // A policy name missing from the table maps to null and leaves the label's policy
        // unchanged.
        Byte code = policy == null ? null : ModelNameTable.AUTO_SIZE_POLICIES.get(policy.getNodeValue());
        if (code != null) {
            label.setAutoSizePolicy(code);
        }
    }
}
