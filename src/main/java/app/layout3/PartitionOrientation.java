/*
 * Temporarily replaces the grouping, insets and minimum-size value providers on a
 * ConnectionManager with ones built from its Record and node views, then puts the earlier
 * providers back. prepareAll refreshes auto bounds, swaps in the group, node-id and parent-id
 * providers, installs insets and minimum-size adapters, and disables auto bounds. restoreAll
 * undoes these steps: it re-enables auto bounds, then restores insets, the grouping providers and
 * minimum sizes. The saved* fields and disabledNodes carry state from each prepare step to its
 * matching restore step. prepareAll, restoreAll and their steps other than refreshAutoBounds do
 * nothing when Record.forGraph returns null.
 */
package app.layout3;

import java.util.HashMap;
import java.util.Iterator;

import app.grouping.GroupKeys;
import core.geom.BoxInsets;
import core.geom.BoxSize;
import core.graph.view.ConnectionManager;
import core.util.BatchAdapter;
import core.util.MapFactory;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.ValueProvider;
import layout.core.SizeConstraintProvider;

public class PartitionOrientation {

  private ConnectionManager manager;
  private Record record;
  /**
   * Provider registered before updateState, kept so clear can reinstate it; null means none was
   * registered, and clear then removes the replacement instead.
   */
  private ValueProvider savedGroups;
  private ValueProvider savedParentIds;
  private ValueProvider savedNodeIds;
  /**
   * Set by prepareInsets and prepareMinimumSizes and read back by the matching restore methods,
   * with the same null meaning as the grouping fields.
   */
  private ValueProvider savedInsets;
  private ValueProvider savedMinimumSizes;
  private HashMap disabledNodes; // Nodes whose auto bounds were already disabled
  /**
   * Read by initialize, so it must be set before updateState to change the installed group
   * provider.
   */
  private boolean onlyGroupsWithChildren;

  public PartitionOrientation(ConnectionManager host) {
    manager = host;
    record = Record.forGraph(host);
  }

  public boolean isOnlyGroupsWithChildren() {
    return onlyGroupsWithChildren;
  }

  public void setOnlyGroupsWithChildren(boolean value) {
    onlyGroupsWithChildren = value;
  }

  /**
   * Must run before clear, which reads the providers saved here.
   */
  public void updateState() {
    if (record != null) {
      savedGroups = manager.getProvider(GroupKeys.GROUP_KEY);
      savedParentIds = manager.getProvider(GroupKeys.PARENT_ID_KEY);
      savedNodeIds = manager.getProvider(GroupKeys.NODE_ID_KEY);
      if (savedGroups != null) {
        manager.removeProvider(GroupKeys.GROUP_KEY);
      }
      if (savedParentIds != null) {
        manager.removeProvider(GroupKeys.PARENT_ID_KEY);
      }
      if (savedNodeIds != null) {
        manager.removeProvider(GroupKeys.NODE_ID_KEY);
      }
      manager.addProvider(GroupKeys.GROUP_KEY, initialize(manager));
      manager.addProvider(GroupKeys.NODE_ID_KEY, record.getNodeIdProvider());
      manager.addProvider(GroupKeys.PARENT_ID_KEY, record.getParentIdProvider());
    }
  }

  // When onlyGroupsWithChildren is set, only group nodes that have children count as groups
  protected ValueProvider initialize(ConnectionManager manager) {
    boolean shortCircuit = Record.shortCircuit;
    ValueProvider groupProvider = record.getGroupProvider();

    if (isOnlyGroupsWithChildren() && groupProvider != null) {
      // A group node with no children in the record maps to false, and a non-group node stays
      // false whatever its children.
      NodeValueMap groupMap = MapFactory.createNodeMap();
      NodeCursor cursor = manager.nodes();

      while (cursor.ok()) {
        Node node = cursor.node();
        groupMap.setBool(node, groupProvider.getBool(node)
            && record.getChildren(node).size() > 0);
        cursor.next();
        if (shortCircuit) {
          break;
        }
      }
      return groupMap;
    }
    // Without the flag, or when the record has no group provider, the record's provider is
    // installed unchanged, even if it is null.
    return groupProvider;
  }

  public void prepareInsets() {
    if (record != null) {
      savedInsets = manager.getProvider(GroupKeys.INSETS_KEY);
      // get runs when a value is queried, not here, so the insets come from the auto bounds
      // feature even after suspendAutoBounds disables it. Nodes without a feature share one
      // default of 15 on every side.
      manager.addProvider(GroupKeys.INSETS_KEY, new BatchAdapter() {
        private BoxInsets defaultInsets = new BoxInsets(15.0, 15.0, 15.0, 15.0);

        public Object get(Object o) {
          AutoBoundsFeature autoBoundsFeature = PartitionOrientation.this.manager.getNodeView((Node) o)
              .getAutoBoundsFeature();
          if (autoBoundsFeature != null) {
            return autoBoundsFeature.getInsets();
          }
          return defaultInsets;
        }
      });
    }
  }

  public void prepareMinimumSizes() {
    if (record != null) {
      savedMinimumSizes = manager.getProvider(GroupKeys.MIN_SIZE_KEY);
      manager.addProvider(GroupKeys.MIN_SIZE_KEY, new Node2(manager));
    }
  }

  // Toggles auto bounds off and on again so that enabled features recompute their bounds
  public void refreshAutoBounds() {
    boolean shortCircuit = Record.shortCircuit;

    if (record != null) {
      // With a record, this loop ends only by returning once the iterator is exhausted. The
      // manager-wide pass below therefore runs when there is no record.
      Iterator iterator = record.allNodes();

      while (true) {
        if (!iterator.hasNext()) {
          return;
        }
        Node node = (Node) iterator.next();

        // Record nodes that the manager no longer contains are skipped.
        if (manager.contains(node)) {
          AutoBoundsFeature autoBoundsFeature = manager.getNodeView(node).getAutoBoundsFeature();
          if (autoBoundsFeature != null && autoBoundsFeature.isEnabled()) {
            autoBoundsFeature.setEnabled(false);
            autoBoundsFeature.setEnabled(true);
            if (shortCircuit) {
              break;
            }
          }
        }
      }
    }

    NodeCursor cursor = manager.nodes();
    while (cursor.ok()) {
      Node node = cursor.node();
      AutoBoundsFeature autoBoundsFeature = manager.getNodeView(node).getAutoBoundsFeature();
      if (autoBoundsFeature != null && autoBoundsFeature.isEnabled()) {
        autoBoundsFeature.setEnabled(false);
        autoBoundsFeature.setEnabled(true);
      }
      cursor.next();
      if (shortCircuit) {
        break;
      }
    }
  }

  public void clear() {
    boolean shortCircuit = Record.shortCircuit;

    if (record != null) {
      // A null saved provider means updateState found none, so the replacement it installed is
      // removed rather than swapped.
      if (savedGroups == null) {
        manager.removeProvider(GroupKeys.GROUP_KEY);
        if (shortCircuit) {
          manager.addProvider(GroupKeys.GROUP_KEY, savedGroups);
        }
      } else {
        manager.addProvider(GroupKeys.GROUP_KEY, savedGroups);
      }
      if (savedNodeIds == null) {
        manager.removeProvider(GroupKeys.NODE_ID_KEY);
        if (shortCircuit) {
          manager.addProvider(GroupKeys.NODE_ID_KEY, savedNodeIds);
        }
      } else {
        manager.addProvider(GroupKeys.NODE_ID_KEY, savedNodeIds);
      }
      if (savedParentIds == null) {
        manager.removeProvider(GroupKeys.PARENT_ID_KEY);
        if (shortCircuit) {
          manager.addProvider(GroupKeys.PARENT_ID_KEY, savedParentIds);
        }
      } else {
        manager.addProvider(GroupKeys.PARENT_ID_KEY, savedParentIds);
      }
      // Clearing means a second clear without a new updateState removes the keys instead of
      // reinstating the same providers again.
      savedGroups = null;
      savedParentIds = null;
      savedNodeIds = null;
    }
  }

  public void suspendAutoBounds() {
    if (record != null) {
      collect(true);
    }
  }

  public void restoreInsets() {
    if (record != null) {
      // Puts back the provider saved by prepareInsets; with none saved, the adapter from
      // prepareInsets is removed.
      if (savedInsets != null) {
        manager.addProvider(GroupKeys.INSETS_KEY, savedInsets);
        if (!Record.shortCircuit) {
          return;
        }
      }
      manager.removeProvider(GroupKeys.INSETS_KEY);
    }
  }

  public void restoreMinimumSizes() {
    if (record != null) {
      // Same pattern as restoreInsets: the saved provider comes back, otherwise the Node2 adapter
      // is removed.
      if (savedMinimumSizes != null) {
        manager.addProvider(GroupKeys.MIN_SIZE_KEY, savedMinimumSizes);
        if (!Record.shortCircuit) {
          return;
        }
      }
      manager.removeProvider(GroupKeys.MIN_SIZE_KEY);
    }
  }

  public void restoreAutoBounds() {
    if (record != null) {
      collect(false);
    }
  }

  // true disables auto bounds and remembers the nodes that were already off;
  // false enables auto bounds again on all other nodes
  private void collect(boolean suspending) {
    boolean shortCircuit = Record.shortCircuit;

    l1: {
      if (suspending) {
        // A new map on each suspend; restore returns early when no suspend ran first, since
        // disabledNodes is then null.
        disabledNodes = new HashMap<>();
        if (!shortCircuit) {
          // Suspending skips the null check, since the map was just created.
          break l1;
        }
      }

      if (disabledNodes == null) {
        return;
      }
    }

    NodeCursor cursor = manager.nodes();
    while (cursor.ok()) {
      Node node = cursor.node();
      AutoBoundsFeature autoBoundsFeature = manager.getNodeView(node).getAutoBoundsFeature();
      if (shortCircuit) {
        return;
      }
      l3: {
        if (autoBoundsFeature != null) {
          if (suspending) {
            if (autoBoundsFeature.isEnabled()) {
              // Nodes turned off by this call are not recorded, which is how restore knows to turn
              // them back on.
              autoBoundsFeature.setEnabled(false);
              if (!shortCircuit) {
                break l3;
              }
            }
            // Reached for a node whose feature was already disabled. Example: A is enabled and B
            // is disabled; suspend disables A and records B; restore enables A and leaves B off.
            disabledNodes.put(node, Boolean.TRUE);
            if (!shortCircuit) {
              break l3;
            }
          }
          // The identity comparison holds because only the Boolean.TRUE constant is ever stored.
          // Unrecorded nodes, including any added since suspend, get enabled.
          if (disabledNodes.get(node) != Boolean.TRUE) {
            autoBoundsFeature.setEnabled(true);
          }
        }
      }
      cursor.next();
      if (shortCircuit) {
        break;
      }
    }

    if (!suspending) {
      // Dropping the map makes a second restore do nothing.
      disabledNodes = null;
    }
  }

  /**
   * Auto bounds are refreshed while still enabled and only then suspended, so suspend records
   * which nodes were off after the refresh.
   */
  public void prepareAll() {
    if (record != null) {
      refreshAutoBounds();
      updateState();
      prepareInsets();
      suspendAutoBounds();
      prepareMinimumSizes();
    }
  }

  /**
   * restoreAutoBounds does nothing unless suspendAutoBounds ran since the last restore, because
   * disabledNodes is null otherwise.
   */
  public void restoreAll() {
    if (record != null) {
      restoreAutoBounds();
      restoreInsets();
      clear();
      restoreMinimumSizes();
    }
  }

  /**
   * Minimum-size adapter: each node's minimum size comes from its view's size constraint provider,
   * and nodes without one share a single 0 by 0 size instance.
   */
  public static class Node2 extends BatchAdapter {

    private final ConnectionManager manager;
    private BoxSize zeroSize = new BoxSize(0.0, 0.0);

    public Node2(ConnectionManager manager) {
      this.manager = manager;
    }

    public Object get(Object o) {
      SizeConstraintProvider sizeConstraintProvider = manager.getNodeView((Node) o)
          .getSizeConstraintProvider();
      if (sizeConstraintProvider != null) {
        return sizeConstraintProvider.getMinimumSize();
      }
      return zeroSize;
    }
  }
}
