/*
 * Computes placement candidates for one label against a layout graph, using the owner node's
 * layout. When the model is enabled, it builds a single candidate from the label's placement model
 * and parameter. Otherwise it takes the whole candidate list from the placement model.
 */
package app.geometry;

import app.core.collection.LinkedNodeList;
import graph.base.Node;
import app.core.model.Label;
import app.core.model.LabelCandidate;
import graph.layout.LayoutGraph;
import app.core.model.PlacementModel;
import app.core.util.Debug;

class LabelModel
        extends AbstractLabelModel {
    Label label = null;

    public LabelModel(int i,
            Label label) {
        super(i);
        state = 0;
        this.label = label;
    }

    /**
     * The result replaces the inherited candidates field rather than being returned.
     */
    public void computeCandidates(LayoutGraph graph) {
        int flag = Flags.value;
        PlacementModel model = label.getModel();
        Object parameter = label.getParameter();
        Node owner = graph.getOwner(label);
        if (isModelEnabled()) {
            if (model != null) {
                // A missing parameter is replaced only locally, so the label keeps its null
                // parameter.
                if (parameter == null) {
                    parameter = model.createDefaultParameter();
                }
                app.core.geom.LabelBox box = model.getLabelPlacement(label.getBounds(),
                        graph.getNodeLayout(owner),
                        parameter);
                LabelCandidate candidate = new LabelCandidate(box,
                        label.getBounds(),
                        parameter,
                        label);
                // A fresh list holds exactly this one candidate, so no earlier candidates remain.
                candidates = new LinkedNodeList();
                candidates.add(candidate);
                if (flag
                        == 0) {
                    return;
                }
            }
            // Reached when the enabled path has no placement model.
            Debug.log((Object) "Label Model null !");
            if (flag
                    == 0) {
                return;
            }
        }
        // Without an enabled model, all candidates come from the placement model
        candidates = model.getCandidates(label,
                graph.getNodeLayout(owner));
    }

    /**
     * Unlike computeCandidates, this stores the default parameter on the label, and it needs a
     * non-null model.
     */
    public void resetParameter() {
        label.setParameter(label.getModel()
                .createDefaultParameter());
    }

    @Override
    public String toString() {
        return label.toString();
    }
}
