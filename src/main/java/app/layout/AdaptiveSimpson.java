/*
 * Keeps a spatial grid of graph nodes, a LayoutBox, current while a staged layout runs, and
 * publishes it on the graph under DP_KEY. setRegistry registers three stage handlers. On start, a
 * new box is built and filled with the graph's nodes, and a GridListener, the data provider and a
 * node-move listener are attached. On reset, the box is emptied and refilled; on finish, the
 * GridListener and the provider are removed. The static lookups find the box through that
 * provider, so they succeed only between start and finish.
 */
package app.layout;

import graph.base.DataProvider;
import graph.base.Node;
import graph.layout.LayoutGraph;
import graph.util.DataProviderAdapter;
import grid.GridListener;
import grid.LayoutBox;

/**
 * Layout feature that keeps a grid of the nodes up to date while the layout
 * runs and publishes it as a data provider under {@link #DP_KEY}.
 */

public class AdaptiveSimpson
        extends LayoutFeature {

    /**
     * Lookup key shared by the start handler, the finish handler and findLayoutBox.
     */
    public static final Object DP_KEY = "NodeGridFeature.DP_KEY_NODE_GRID";
    private LayoutBox layoutBox;
    /**
     * Passed as both LayoutBox constructor arguments at each start; the default constructor uses
     * 300.
     */
    private int limit;
    private GridListener gridListener;

    public AdaptiveSimpson() {
        this(300);
    }

    public AdaptiveSimpson(int limit) {
        this.limit = limit;
    }

    @Override
    public void setRegistry(StageRegistry registry) {
        super.setRegistry(registry);
        registry.addStartHandler(new StageHandler() {
            public void handle(LayoutStage stage, GraphInformation graphInformation) {
                // Each start replaces any box from an earlier run with a fresh one.
                AdaptiveSimpson.this.layoutBox = new LayoutBox(AdaptiveSimpson.this.limit,
                        AdaptiveSimpson.this.limit,
                        new LayoutBox.NodeSize() {
                    public double getSize(Node node) {
                        // A node without NodeInfo is given size 0 instead of causing a null
                        // dereference.
                        NodeInfo info = graphInformation.getNodeInfo(node);
                        if (info == null) {
                            return 0.0;
                        }
                        return info.getSize();
                    }
                });
                AdaptiveSimpson.this.layoutBox.addNodes(graphInformation.getGraph());
                AdaptiveSimpson.this.gridListener = new GridListener(AdaptiveSimpson.this.layoutBox);
                graphInformation.getGraph().addListener(AdaptiveSimpson.this.gridListener);
                // The adapter ignores its argument and reads the field on each call, so callers
                // always get the box from the latest start.
                graphInformation.getGraph().addDataProvider(AdaptiveSimpson.DP_KEY, new DataProviderAdapter() {
                    public Object get(Object o) {
                        return AdaptiveSimpson.this.layoutBox;
                    }
                });
                graphInformation.addNodeMoveListener(new NodeMoveListener() {
                    public void nodeMoved(NodeMoveListener.Event event) {
                        // move the node's grid entry from its old place to its new one
                        AdaptiveSimpson.this.layoutBox.remove(event.getSource().getNode(),
                                event.getOldX(),
                                event.getOldY(),
                                event.getOldSize());
                        AdaptiveSimpson.this.layoutBox.add(event.getSource().getNode(),
                                event.getX(),
                                event.getY(),
                                event.getSize());
                    }
                });
            }
        });
        registry.addResetHandler(new StageHandler() {
            public void handle(LayoutStage stage, GraphInformation graphInformation) {
                // A reset before any start finds no box and does nothing.
                if (AdaptiveSimpson.this.layoutBox == null) {
                    return;
                }
                AdaptiveSimpson.this.layoutBox.clear();
                AdaptiveSimpson.this.layoutBox.addNodes(graphInformation.getGraph());
            }
        });
        registry.addFinishHandler(new StageHandler() {
            public void handle(LayoutStage stage, GraphInformation graphInformation) {
                // After this, findLayoutBox on the same graph throws IllegalStateException.
                graphInformation.getGraph().removeListener(AdaptiveSimpson.this.gridListener);
                graphInformation.getGraph().removeDataProvider(AdaptiveSimpson.DP_KEY);
            }
        });
    }

    public static LayoutBox getLayoutBox(LayoutContext context) {
        return findLayoutBox(context.getGraph());
    }

    public static LayoutBox findLayoutBox(LayoutGraph graph) {
        DataProvider provider = graph.getDataProvider(DP_KEY);
        if (provider == null) {
            throw new IllegalStateException("No DataProvider containing the grid found.Has the feature NodeGridFeature been added to the GenericOrganicLayouter?");
        }
        // Passing null is enough because the adapter ignores its argument.
        return (LayoutBox) provider.get(null);
    }
}
