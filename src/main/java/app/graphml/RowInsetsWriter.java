/*
 * Detects yWorks node labels that use a table column or row label model, and writes node labels
 * through inherited machinery. The nested step gets its element writer from labelFactory.
 * isTableLabel walks the label's LabelModel children with anyChildMatches and stops at the first
 * column or row model. Block registers the NodeLabel namespace prefix, writes the label, then
 * finishes the writer.
 */
package app.graphml;

import app.io.ItemData;
import app.io.OutputContext;
import app.output.WriteException;
import app.xml.DomUtil;
import app.output.WriteContext;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RowInsetsWriter extends KeywordTable {
    private static final class ActionStepC extends ActionStep {
        protected ElementWriter createWriter(WriteContext context, Node node) {
            // Neither the context nor the node affects the result; each call asks labelFactory for
            // a node-label writer.
            return labelFactory.createNodeLabel();
        }

        /** 判断节点标签的自定义LabelModel是否包含ColumnNodeLabelModel或RowNodeLabelModel */
        static boolean isTableLabel(Node nodeLabel) {
            Node node = nodeLabel.getAttributes().getNamedItem("modelName");
            if (node != null) {
                if ("custom".equals(node.getNodeValue())) {
                    Node labelModel = DomUtil.findChild(nodeLabel, "LabelModel", "http://www.yworks.com/xml/graphml");
                    if (labelModel != null) {
                        // A one-slot array lets the anonymous test record a match, because a
                        // captured local cannot be reassigned.
                        boolean[] result = {false};
                        anyChildMatches(labelModel, new Node2() {
                            public boolean test(Node labelModelChild) {
                                String localName = labelModelChild.getLocalName();
                                if ("ColumnNodeLabelModel".equals(localName) || "RowNodeLabelModel".equals(localName)) {
                                    result[0] = true;
                                    // Answering false ends the scan at the first column or row
                                    // model; answering true moves on to the next child.
                                    return false;
                                }
                                return true;
                            }
                        });
                        return result[0];
                    }
                }
            }
            // Reached when modelName is missing or not custom, or when there is no LabelModel
            // child in the yWorks namespace.
            return false;
        }
    }

    private static final class Block extends ElementHandler {
        private final boolean flag;

        Block(boolean flag) {
            this.flag = flag;
        }

        void write(ElementWriter writer, OutputContext context, ItemData item) throws WriteException {
            writer.addNamespace("NodeLabel", "http://www.yworks.com/xml/graphml");
            writeNodeLabel(writer, context, item);
            writer.finish();
        }
    }

    private interface Node2 {
        boolean test(Node node);
    }

    // Hands each child element to the test, in document order, until it answers false.
    private static void anyChildMatches(Node node, Node2 test) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && !test.test(child)) {
                return;
            }
        }
    }
}
