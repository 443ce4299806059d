/*
 * Sets up TGF import by declaring two boolean label options, creating the TgfGraphImporter that
 * reads the data, and copying the option values onto that importer.
 */
package app.export.graphml;

import app.export.graphml.io.GraphImporter;
import app.export.graphml.io.TgfGraphImporter;
import app.export.graphml.support.ParameterList;

public class TgfImporter extends Importer {
    /**
     * These keys both declare the options and read them back, so each pair of uses must match.
     */
    static final String IGNORE_NODE_LABELS = "IGNORE_NODE_LABELS";
    static final String IGNORE_EDGE_LABELS = "IGNORE_EDGE_LABELS";

    public TgfImporter() {
        super("TGF_INPUT", "[RW]", "TGF Import");
        setMode((byte) 1);
    }

    protected ParameterList createParameters() {
        ParameterList params = new ParameterList(getId());
        // Both options default to false until changed.
        params.addBoolean(IGNORE_NODE_LABELS, false);
        params.addBoolean(IGNORE_EDGE_LABELS, false);

        return params;
    }

    // Copies the label options onto the TGF importer that does the reading.
    protected void readParameters() {
        ParameterList params = getParameters();
        // The cast throws ClassCastException if getGraphImporter returns anything other than a
        // TgfGraphImporter.
        TgfGraphImporter graphImporter = (TgfGraphImporter) getGraphImporter();
        graphImporter.setIgnoreNodeLabels(params.getBoolean(IGNORE_NODE_LABELS));
        graphImporter.setIgnoreEdgeLabels(params.getBoolean(IGNORE_EDGE_LABELS));
    }

    protected GraphImporter newImporter() {
        return new TgfGraphImporter();
    }
}
