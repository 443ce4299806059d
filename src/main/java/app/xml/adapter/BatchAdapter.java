/*
 * Holds five string constants naming GraphML creation property keys, each written as a full dotted
 * key name, for code that reads or implements this interface.
 */
package app.xml.adapter;

/**
 * Names of the GraphML creation property keys.
 */
public interface BatchAdapter {
    String IS_GROUP_NODE = "y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE";
    String IS_FOLDER_NODE = "y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE";
    String NODE_LAYOUT = "y.io.graphml.input.CreationPropertyKeys.NODE_LAYOUT";
    String REALIZER = "y.io.graphml.input.CreationPropertyKeys.REALIZER";
    String EDGE_DIRECTEDNESS = "y.io.graphml.input.CreationPropertyKeys.EDGE_DIRECTEDNESS";
}
