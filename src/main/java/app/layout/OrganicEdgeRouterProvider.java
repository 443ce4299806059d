/*
 * Builds and runs an edge-routing layout from user settings. collectOptions declares the settings,
 * taking defaults from a new ConnectionManager, and configure reads them back by the same keys to
 * set up a router, chain it with optional preparing stages, and run it on the graph held by the
 * superclass.
 */
package app.layout;

import graph.base.DataProvider;
import app.pool.OptionGroup;
import app.pool.PathSubdivider;
import app.selection.GraphSelectionCollector;
import app.stage.BendStage;
import app.stage.CompositeStage;
import app.stage.LayoutStage;
import app.stage.SequentialLayout;
import buffer.BufferedLayout;
import routing.ConnectionManager;
import spacing.SpacingStage;

/**
 * Layout module that routes edges organically.
 */
public class OrganicEdgeRouterProvider extends GroupSorter {
  private static final String ALGORITHM_ID = "ORGANIC_EDGE_ROUTER";
  
  /**
   * These keys link collectOptions to configure, so both must use the same strings.
   */
  private static final String MINIMAL_NODE_DISTANCE_OPTION = "MINIMAL_NODE_DISTANCE";
  private static final String USE_BENDS_OPTION = "USE_BENDS";
  private static final String ROUTE_ONLY_NECESSARY_OPTION = "ROUTE_ONLY_NECESSARY";
  private static final String SELECTION_ONLY_OPTION = "SELECTION_ONLY";
  private static final String ALLOW_MOVING_NODES_OPTION = "ALLOW_MOVING_NODES";

  private static final String LAYOUT_OPTIONS_GROUP = "LAYOUT_OPTIONS";

  public OrganicEdgeRouterProvider() {
    super(ALGORITHM_ID, "Jane Doe", "Routes edges organically");   
  }

  @Override
  public PathSubdivider collectOptions() {
    // a fresh router supplies the default values
    ConnectionManager router = new ConnectionManager();
    PathSubdivider options = new PathSubdivider(getModuleName());
    OptionGroup group = new OptionGroup();
    group.setAttribute("OptionGroup.title", LAYOUT_OPTIONS_GROUP);
    group.addItem(options.addBoolean(SELECTION_ONLY_OPTION, false));
    // Limited to 10–300; the cast drops any fraction of the router's default distance.
    group.addItem(options.addInt(MINIMAL_NODE_DISTANCE_OPTION, (int) router.getMinimalNodeDistance(), 10, 300));
    group.addItem(options.addBoolean(USE_BENDS_OPTION, router.useBends()));
    // The option is the inverse of the router's flag, so a router that routes all edges gives a
    // default of false here.
    group.addItem(options.addBoolean(ROUTE_ONLY_NECESSARY_OPTION, !router.isRoutingAll()));
    group.addItem(options.addBoolean(ALLOW_MOVING_NODES_OPTION, false));
    return options;
  }

  @Override
  protected void configure() {
    // A new router on each run keeps settings from earlier runs from carrying over.
    ConnectionManager router = new ConnectionManager();
    PathSubdivider options = getOptionHandler();
    router.setMinimalNodeDistance(options.getInt(MINIMAL_NODE_DISTANCE_OPTION));
    router.setUsingBends(options.getBoolean(USE_BENDS_OPTION));
    router.setRoutingAll(!options.getBoolean(ROUTE_ONLY_NECESSARY_OPTION));

    SpacingStage spacingStage = new SpacingStage(0.0);
    LayoutStage routerStage = router.createStage();
    CompositeStage stages = new CompositeStage();
    stages.append(routerStage);
    // Reads back the value set from the option above, so the bend stage appears only when bends
    // are enabled.
    if (router.useBends()) {
      stages.append(new BendStage());
    }
    stages.append(spacingStage);

    SequentialLayout sequence = new SequentialLayout();
    // nodes may only be moved when the preparing stages run first
    if (options.getBoolean(ALLOW_MOVING_NODES_OPTION)) {
      sequence.addLayout(stages);
    }
    // The router always runs last, after the stage chain when node moving is allowed.
    sequence.addLayout(router);
    BufferedLayout layout = new BufferedLayout(sequence);

    if (options.getBoolean(SELECTION_ONLY_OPTION)) {
      // route only the selected edges by registering the selection on the graph for this run
      DataProvider selection = GraphSelectionCollector.collect(getGraph());
      getGraph().addDataProvider(ConnectionManager.SELECTION_KEY, selection);
      runLayout(layout);
      // Removing the provider keeps later runs on this graph from seeing this selection.
      getGraph().removeDataProvider(ConnectionManager.SELECTION_KEY);
      // When the flag is set, the layout runs a second time below, this time without the selection
      // provider.
      if (!RouterSettings.relayoutAfterSelection) {
        return;
      }
    }
    runLayout(layout);
  }
}
