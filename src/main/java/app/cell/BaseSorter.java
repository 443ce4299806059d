package app.cell;

import java.util.HashMap;
import java.util.Map;

import app.frame.Frame;
import app.graph.Cell;
import app.graph.Link;
import core.Model;
import core.data.NodeData;
import graph.model.Vertex;

/**
 * Base of the sorters that place the children of a cell: the graph they place, their spacing and
 * alignment, the outlines of the cells placed so far and the routing of the links.
 */
public class BaseSorter extends SorterBase implements CellOwner {
    /**
     * Static, so one flag is shared by every sorter; it starts false.
     */
    public static boolean guard;

    protected CellGraph graph = new CellGraph();
    protected double spacing = 20.0;
    /**
     * With 0.5, attach centres the root midway between its first and last child; children at 0 and
     * 100 put it at 50.
     */
    protected double alignment = 0.5;
    protected Connectors connectors = new Connectors(graph);
    protected Object owner;
    protected BaseSorter.Node2 link;
    protected Context context;
    protected long seed;
    protected Vertex root;
    protected LinkTable linkTable = new LinkTable();
    private final ActionStepC actionStep;
    /**
     * This one instance is handed to every outline and route the sorter creates.
     */
    private Transform transform = new Transform(false);
    private boolean routingEnabled = true;
    private boolean routingForced;
    private final Map<Cell, Outline> outlines = new HashMap<>();

    public BaseSorter(ActionStepC actionStep) {
        this.actionStep = actionStep;
    }

    public void setGraph(CellGraph graph) {
        this.graph = graph;
        // Remade so the connectors read boxes from the new graph, not the old one.
        connectors = new Connectors(graph);
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    public Transform getTransform() {
        return transform;
    }

    public boolean isRoutingEnabled() {
        return routingEnabled;
    }

    public boolean isRoutingForced() {
        return routingForced;
    }

    protected Outline createOutline(Cell cell) {
        return new Outline(graph, transform, cell);
    }

    // Keeps the finished outline of the cell, for the placement of its parent.
    protected void finishOutline(Cell cell, byte code, Outline outline) {
        // A later outline for the same cell replaces this one; code is not read.
        outlines.put(cell, outline);
    }

    protected Outline getOutline(Cell cell) {
        // null for a cell whose outline has not been finished.
        return outlines.get(cell);
    }

    protected LinkRouter.Route createRoute(Link link, Outline targetOutline) {
        return new LinkRouter.Route(graph, transform, link, targetOutline);
    }

    protected void process(Model.Entry entry, Model.Request request) {
        request.add(entry);
    }

    protected Cursor readCursor(Frame frame) {
        return new Cursor(frame.getCases());
    }

    protected RankTable.RankComparator createRank(Frame frame, Options options) {
        // Frame and options are not read; each call gives a new comparator.
        return new RankTable.RankComparator();
    }

    /**
     * A step that a sorter runs; defaultStep is the one a sorter gets when none is given.
     */
    public static class ActionStepC {
        public static final ActionStepC defaultStep = new ActionStepC();
    }

    /**
     * What a sort step returns; returnValue is the plain one.
     */
    public static class ReturnStep {
        public static final ReturnStep returnValue = new ReturnStep();
    }

    /**
     * A node made for a space of a cell type.
     */
    public static class Node2 extends Node {
        private final Space space;
        private final CellType type;
        private final NodeData data;

        public Node2(Space space, CellType type, NodeData data) {
            this.space = space;
            this.type = type;
            this.data = data;
        }
    }
}
