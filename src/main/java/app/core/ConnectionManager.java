/*
 * Prepares a model and runs a layout on it. process reads the halt flag once, registers the
 * model's nodes and edges, sorts each edge's anchors, and builds an index if none exists. It then
 * grows node extents to requested sizes, builds a Layout, feeds it the working edges and marks the
 * selected ones. Finally it configures and runs a Runner. The model, index, layout, recorder and
 * tracker are shared fields for one call and are cleared at the end.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;

// Prepares a model for layout: sorts the anchors of each edge, widens node extents,
// collects the edges into the layout and runs it.
public class ConnectionManager extends ManagerBase {
    /**
     * Never assigned here, so the runner gets the default 0; level, symmetric and compact likewise
     * keep their initial values when passed to the runner options.
     */
    private int priority;
    private int level = 1;
    private boolean symmetric = true;
    private boolean compact = true;

    public void process(Model model) {
        // The flag is read once into a local, so a halt raised during this call is not seen by any
        // of the later checks.
        boolean halted = Controller.halted;
        this.model = model;
        nodeTracker = new NodeTracker();
        edgeRecorder = new engine.runtime.EdgeRecorder();
        nodeTracker.track(this.model.nodes());
        edgeRecorder.record(this.model.edges());
        Snapshot snapshot = this.model.snapshot();
        AttributeMap orders = this.model.attribute(EdgeAttributes.ORDER);
        prepare: {
            sortAnchors: {
                if (orders != null) {
                    EdgeCursor edges = model.edges();
                    do {
                        if (!edges.hasCurrent()) {
                            break;
                        }
                        Edge edge = edges.current();
                        Anchor[] anchors = (Anchor[]) orders.get(edge);
                        // A halt leaves the whole prepare block, so both the pass counter update
                        // and the index build are skipped.
                        if (halted) {
                            break prepare;
                        }
                        if (anchors != null) {
                            ArrayList list = toList(anchors);
                            Collections.sort(list, new ConnectionManager.AnchorComparator());
                            edges.setValues(edge, list);
                        }
                        edges.advance();
                    } while (!halted);
                    // Bumped once per finished sort loop, and only when the model has an ORDER
                    // attribute.
                    int passes = engine.runtime.Counters.completedPasses;
                    passes++;
                    engine.runtime.Counters.completedPasses = passes;
                }
            }
            // The index is built only when unset; it is nulled at the end of process, so each call
            // builds a fresh one unless it is set elsewhere.
            if (index == null) {
                index = IndexBuilder.build(this.model);
            }
        }
        AttributeMap sizes = this.model.attribute(NodeAttributes.SIZE);
        widenNodes: {
            if (sizes != null) {
                NodeFilter filter = new NodeFilter(this.model);
                NodeCursor nodes = this.model.nodes();
                while (nodes.hasCurrent()) {
                    Node node = nodes.current();
                    data.IndexEntry entry = index.lookup(node);
                    if (halted) {
                        break widenNodes;
                    }
                    // Only nodes with a valid index entry that the filter accepts are widened; all
                    // others keep their extent.
                    if (entry != null
                            && entry.isValid()
                            && filter.accepts(node)) {
                        engine.metrics.Extent size = (engine.metrics.Extent) sizes.get(node);
                        engine.metrics.Extent current = this.model.extentOf(node);
                        // Extents only grow: for a current size of 40x20 and a requested size of
                        // 30x50, the node becomes 40x50.
                        if (size != null) {
                            // keep the larger of the current and the requested extent
                            this.model.setExtent(node,
                                    Math.max(current.width,
                                    size.width),
                                    Math.max(current.height,
                                    size.height));
                        }
                    }
                    nodes.advance();
                    if (halted) {
                        break;
                    }
                }
                // A halt breaks out of widenNodes before this line, which skips both closing the
                // filter and building a new Layout.
                filter.close();
            }
            layout = new Layout(this.model,
                    index);
        }
        EdgeCursor edges = layout.workingModel()
                .edges();
        // Adds every edge of the layout's working model; the cursor is closed only when it runs
        // out, not when the loop breaks on a halt.
        while (true) {
            if (edges.hasCurrent()) {
                layout.addEdge(edges.current());
                edges.advance();
                if (halted) {
                    break;
                }
                if (!halted) {
                    continue;
                }
            }
            closeCursor(edges);
            break;
        }
        // Edges chosen by the selector from the layout options are marked on the layout.
        EdgeCursor selected = util.EdgeSelector.select(layout.workingModel(),
                layout.options())
                .cursor();
        while (true) {
            if (selected.hasCurrent()) {
                layout.markEdge(selected.current());
                selected.advance();
                if (halted) {
                    break;
                }
                if (!halted) {
                    continue;
                }
            }
            // Reached only when the selection is exhausted, and it is given the first edge cursor.
            LayoutSupport.finish(layout,
                    edges);
            break;
        }
        Runner runner = new Runner();
        runner.setPriority(priority);
        runner.setVerbose(false);
        runner.setLayout(layout);
        RunnerOptions options = new RunnerOptions(layout);
        options.setLevel(level);
        options.setCompact(compact);
        options.setSymmetric(symmetric);
        runner.setOptions(options);
        runner.setParallel(false);
        runner.setController(new Controller(layout,
                edgeRecorder));
        IndexListener listener = new IndexListener();
        listener.attachIndex(index);
        listener.attachLayout(layout);
        runner.addListener(listener);
        RetryPolicy retryPolicy = new RetryPolicy();
        // One attempt only, so a failed run is not retried.
        retryPolicy.setMaxAttempts(1);
        // The iteration count is set on the model, not on the runner, before the run starts.
        this.model.setOption(Layout.ITERATIONS,
                OptionValue.of(new Integer(5)));
        runner.setRetryPolicy(retryPolicy);
        // Label and ordering support are switched on only when the model carries those edge
        // attributes.
        runner.setLabelsEnabled(this.model.attribute(EdgeAttributes.LABEL)
                != null);
        runner.setOrderingEnabled(this.model.attribute(EdgeAttributes.ORDER)
                != null);
        runner.setMonitor(new CursorMonitor(edges));
        runner.setAsync(false);
        runner.setStrict(false);
        runner.run(this.model);
        // Clearing the shared fields makes the next process call start with a new tracker,
        // recorder, index and layout.
        cleanUp();
        layout.release();
        index = null;
        layout = null;
        this.model = null;
        edgeRecorder = null;
        nodeTracker = null;
    }

    // Anchors are ordered as the connection manager orders its items: priority 1 first, 2 last.
    static class AnchorComparator extends app.ConnectionManager.ConnectionManager.PriorityComparator {
    }
}
