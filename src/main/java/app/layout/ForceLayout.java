/*
 * Runs a layout pass that stores each node's center and size, then lets a metrics object move the
 * nodes. If the nodes moved far compared with the drawing's size, it scales every center outward
 * about their centroid and places the nodes again, up to ten times. Inner classes turn stored
 * centers and sizes into top-left rectangles and reset item weights. They also measure how much
 * pairs of boxes overlap, keeping the largest ratio per node, per edge and overall. BoundsAssigner
 * reads the centers that layout stores, so layout has to run first.
 */
package app.layout;

import engine.shape.Placement;
import engine.shape.Region;
import engine.tasks.RegionTasks;
import graph.base.Edge;
import graph.base.EdgeMap;
import graph.base.NodeMap;
import graph.geom.Rect;

// Force-directed layout pass that spreads the nodes apart and scales the drawing.
public class ForceLayout
	implements LayoutAlgorithm, Bounded, GraphLayout, Layout, Cost
	{
	/**
	 * Center x of each node, indexed like nodes; set at the start of layout and rescaled on each
	 * expansion.
	 */
	protected double[] xPositions;
	protected double[] yPositions;
	/**
	 * Each node's width (dispX) or height (dispY), plus springLength when springLength is
	 * positive, else the bare size.
	 */
	protected double[] dispX;
	protected double[] dispY;
	/**
	 * Padding added to node sizes, and the smallest largest-shift that still allows an expansion.
	 */
	private double springLength;
	/**
	 * When set, it runs its own layout on the same search before this one.
	 */
	protected LayoutAlgorithm parent;
	protected BacktrackSearch currentSearch;
	protected graph.base.Node[] nodes;


	public void layout(BacktrackSearch search)
		{
		// Read once so the whole pass sees one value; when set, the first loop stops at the first
		// node and area falls back to springLength.
		boolean converged = LayoutFlags.converged;
		if(parent != null)
			parent.layout(search);

		// Don't lay out an empty list of nodes.
		if(search.getNodeCount() < 1)
			return;

		// Take the nodes to be laid out.
		currentSearch = search;
		nodes = search.getNodes();
		xPositions = new double[nodes.length];
		yPositions = new double[nodes.length];
		dispX = new double[nodes.length];
		dispY = new double[nodes.length];
		// Running sums for the center of the layout area and the bounding
		// box of all nodes.
		double totalX = 0;
		double totalY = 0;
		// Starting at the extreme doubles lets the first node set both bounds.
		double maxX = -Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		double minX = Double.MAX_VALUE;
	    double minY = Double.MAX_VALUE;
		double minW = springLength * 2;

		// Find the center of the layout area.  Also compute, for each node,
		// the width and height, padded by the spring length, at which it is
		// drawn by the force-directed layout algorithm.
		double area;
		double minArea;
		// Walks the nodes from last to first; once n drops below zero, area becomes the
		// bounding-box area and minArea becomes 1.
		int n = nodes.length - 1;
		while(true)
			{
			if(n >= 0)
				{
				Node node = search.getNode(nodes[n]);
				area = springLength;
				minArea = 0;
				if(converged)
					break;
				if(springLength > 0)
					{
					dispX[n] = node.getWidth() + springLength;
					dispY[n] = node.getHeight() + springLength;
					if(converged)
						{
						dispX[n] = node.getWidth();
						dispY[n] = node.getHeight();
						}
					}
				else
					{
					dispX[n] = node.getWidth();
					dispY[n] = node.getHeight();
					}

				// Node coordinates are top-left corners and the stored position is the center,
				// e.g. x 10 with width 4 gives 12.
				double x = node.getX() + node.getWidth() / 2.0;
				double y = node.getY() + node.getHeight() / 2.0;
				xPositions[n] = x;
				totalX += x;
				yPositions[n] = y;
				totalY += y;

				double dx = 0.5 * node.getWidth();
				double dy = 0.5 * node.getHeight();
				if(x + dx > maxX)
					maxX = x + dx;
				if(y + dy > maxY)
					maxY = y + dy;
				if(x - dx < minX)
					minX = x - dx;
				if(y - dy < minY)
					minY = y - dy;

				--n;
				continue;
				}
			area = (maxX - minX) * (maxY - minY);
			minArea = 1;
			break;
			}
		// After a full scan, a zero-size box still counts as area 1.
		area = Math.max(area, minArea);

		Metrics metrics = new Metrics();
		metrics.setSpacing(springLength);
		metrics.setScale(false);
		metrics.setAnimate(true);
		metrics.setMode((byte) 2);

		// Budget of expansions; it is spent only when the displacement test passes.
		int count = 10;
		while(true)
			{
			// Lets the metrics move the nodes inside search; the scan below compares the new
			// places with the stored centers.
			metrics.update(search);
			double maxPerturb = 0;
			double totalPos = 0;
			scan:
			while(true)
				{
				n = nodes.length - 1;
				while(true)
					{
					if(n >= 0)
						{
						// Squared shift of node n from its stored center to its new search
						// position; the sum becomes a mean and the largest value is kept.
						double dx = xPositions[n] - search.getX(nodes[n]);
						double dy = yPositions[n] - search.getY(nodes[n]);
						totalPos += dx * dx + dy * dy;
						maxPerturb = Math.max(maxPerturb, dx * dx + dy * dy);
						--n;
						if(converged)
							break;
						continue;
						}
					totalPos /= nodes.length;
					break;
					}

				// Decide whether to expand the layout to avoid nodes getting
				// too close together.
				double displacement = Math.sqrt(totalPos) / (Math.sqrt(area) * 0.025);
				// Expands only when displacement exceeds 1.01, budget remains and the largest
				// shift is at least springLength; count is decremented only when the first test
				// passes.
				boolean expand = displacement > 1.01 ? count-- > 0 && Math.sqrt(maxPerturb) >= springLength : false;
				if(expand)
					{
					double centerX = totalX / nodes.length;
					double centerY = totalY / nodes.length;
					totalY = 0;
					totalX = 0;
					// Growth factor capped at 2, e.g. displacement 4 gives 1.05 + 0.1 = 1.15, and
					// the area grows by its square, 1.3225.
					double alpha = Math.min(2, 1.05 + Math.sqrt(displacement) * 0.05);
					area *= alpha * alpha;
					for(n = nodes.length - 1; n >= 0; --n)
						{
						// Scaling about the old centroid keeps the centroid in place while the
						// totals are rebuilt for the next round.
						xPositions[n] = centerX + alpha * (xPositions[n] - centerX);
						totalX += xPositions[n];
						yPositions[n] = centerY + alpha * (yPositions[n] - centerY);
						totalY += yPositions[n];
						search.place(nodes[n], xPositions[n], yPositions[n]);
						if(converged)
							continue scan;
						}
					}
				// With no expansion the pass ends; after one, the outer loop runs the metrics
				// again on the wider drawing.
				if(expand == false)
					return;
				break;
				}
			}
		}

	/**
	 * Pairs an index into nodes and the coordinate arrays with a vertex; OverlapRelaxer reads the
	 * index.
	 */
	static class ActionStepC implements LayoutModel.Element.Step {
		int position;

		Vertex next;

		ActionStepC(int position, Vertex value) {
			this.position = position;
			this.next     = value;
		}

		public Vertex getNext() {
			return next;
		}
	}

	class Node2 implements LayoutModel.Element.Group.Entry {
		LayoutModel.Label text;
		Deduper[] values;
		LinkedNodeList target;
		NodeLink next;
		LayoutModel.Element other;
		double value;
	}

    /**
     * Centers (x, y) and sizes (width, height) read by BoundsQueue, all indexed together.
     */
    protected double[] x;
    protected double[] y;
    protected double[] width;
    protected double[] height;


    class BoundsQueue implements RegionTasks.ActionStepC {
        double size;
        StepQueue steps;
        Placement placement;
        LinkedNodeList[] nodeLists;
        Anchor anchor;
        Region region;

        // Queues the bounds of every element, last one first, with each center moved to its top-left corner.
        BoundsQueue(Region startRegion, LinkedNodeList[] childNodes, Anchor startAnchor, Placement startPlacement) {
            // When set, only the rectangle for the last index is queued and the constructor
            // returns before storing childNodes, startAnchor and startRegion.
            boolean stopping = LayoutFlags.stopEarly;
            steps = new StepQueue();
            placement = startPlacement;
            int i = ForceLayout.this.x.length - 1;
            while (i >= 0) {
                // Example: x 10 with width 4 gives a left edge of 8.
                Rect bounds = new Rect(ForceLayout.this.x[i] - ForceLayout.this.width[i] / 2.0,
                        ForceLayout.this.y[i] - ForceLayout.this.height[i] / 2.0,
                        ForceLayout.this.width[i],
                        ForceLayout.this.height[i]);
                steps.enqueue(new ActionStepB(i, bounds));
                i--;
                if (stopping) {
                    return;
                }
                if (stopping) {
                    break;
                }
            }
            nodeLists = childNodes;
            anchor = startAnchor;
            region = startRegion;
        }

    }

    /** Widths per node. */
    protected double[] widths;
    /** Heights per node. */
    protected double[] heights;

    class BoundsAssigner implements LayoutKit.Placement.Steps.Cursor {
        double value;

        /**
         * Walks itemNodes in order and gives the i-th list node the rectangle of the i-th stored
         * center and size, so the list must not be longer than these arrays.
         */
        public void next() {
            boolean stopAfterFirst = Bounds.firstOnly;
            int i = 0;
            ItemNode node = itemNodes.first();
            while (node != null) {
                // Bounds are centred on the node's position.
                Bounds bounds = new Bounds(
                    xPositions[i] - widths[i] / 2.0,
                    yPositions[i] - heights[i] / 2.0,
                    widths[i], heights[i]);
                ((NodeData) node.getData()).bounds = bounds;
                i++;
                node = node.getNext();
                // With the flag set, only the first node gets its bounds.
                if (stopAfterFirst) {
                    break;
                }
            }
        }
    }


    protected LinkedNodeList itemNodes;

    class WeightReset implements Model.Section.Scales.ScaleSource {
        double value;
        EntryList entries;
        Object[] items;
        NodeMap weights;
        Object owner;

        /**
         * Sets value to 1 and passes each entry from the cursor to entries.visit. It then resets
         * every item's weight to 1 and attaches this to owner.
         */
        public void update() {
            boolean stopped = RunState.stopped;
            this.value = 1.0;
            WeightReset node;
            scan: {
                if (entries.size() > 0) {
                    EntryCursor cursor = entries.cursor();
                    do {
                        if (!cursor.hasNext()) {
                            break;
                        }
                        node = this;
                        // When stopped, the entry walk ends before any visit, and the reset below
                        // returns after the first item it sets, skipping attach.
                        if (stopped) {
                            break scan;
                        }
                        node.entries.visit(cursor.current());
                        cursor.advance();
                    } while (!stopped);
                }
                node = this;
            }
            // Reset the weight of every item, last one first.
            int i = node.items.length
                    - 1;
            while (i >= 0) {
                weights.set(items[i],
                        1.0);
                i--;
                if (stopped) {
                    return;
                }
                if (stopped) {
                    break;
                }
            }
            Model.Section.Scales.attach(owner,
                    this);
        }

        public double getValue() {
            return value;
        }
    }

    public static boolean weight;
    protected graph.base.Graph graph;
    protected NodeMap nodeDeltas;
    protected EdgeMap edgeDeltas;

    protected double xs[];
    protected double ys[];
    protected double zs[];
    protected double ws[];

    /**
     * delta is the center distance two boxes need divided by the distance they have, so a value
     * above 1 means they overlap along the line between them.
     */
    class OverlapRelaxer implements engine.Layout.Pass.Relaxer {
        double maxDelta;
        public void relax(Object opt1, Object opt2) {
            boolean weight=ForceLayout.weight;
            ActionStepC opt1s=((ActionStepC)opt1);
            ActionStepC opt2s=((ActionStepC)opt2);
            Edge edge=graph.getEdge(nodes[opt1s.position], nodes[opt2s.position]);

            int i=opt1s.position;
            int j=opt2s.position;

            // xs and ys hold centers, while zs and ws hold widths and heights, all indexed like
            // nodes.
            double dx=xs[j]-xs[i];
            double dy=ys[j]-ys[i];
            double widthI=zs[i];
            double heightI=ws[i];
            double widthJ=zs[j];
            double heightJ=ws[j];

            double dist=Math.sqrt(dx*dx+dy*dy); // distance between i and j

            double delta;
            computed: {
                if (dx==0) {
                    // For a vertical pair the needed distance is the half-sum of the heights, e.g.
                    // heights summing to 10 at distance 5 give delta 1, where the boxes just
                    // touch.
                    delta=(heightI+heightJ)/(2*dist);
                    if (!weight) break computed;
                    engine.stats.Counters.overlapCount++;
                }
                if (dy==0)  {
                    // For a horizontal pair the needed distance is the half-sum of the widths.
                    delta=(widthI+widthJ)/(2*dist);
                    if (weight) {
                        double kRatio=dy/dx;
                        double extentX=Math.min(Math.abs((heightI+heightJ)/(kRatio*2)),(widthI+widthJ)*0.5);
                        delta=Math.sqrt(extentX*extentX+extentX*extentX*kRatio*kRatio)/dist;
                    }
                }
                else {
                    // extentX is the smaller of two half-sums, applied along x. delta is the length of
                    // that piece along the line from i to j, divided by the distance. Example:
                    // dx=3, dy=4, heightI+heightJ=8, widthI+widthJ=10 gives extentX=min(3,5)=3, length 5, delta=1.
                    double kRatio=dy/dx;
                    double extentX=Math.min(Math.abs((heightI+heightJ)/(kRatio*2)),(widthI+widthJ)*0.5);
                    delta=Math.sqrt(extentX*extentX+extentX*extentX*kRatio*kRatio)/dist;
                }
            }

            // collect max offsets for both nodes
            if (nodeDeltas.getDouble(nodes[i])<delta) nodeDeltas.setDouble(nodes[i], delta);
            if (nodeDeltas.getDouble(nodes[j])<delta) nodeDeltas.setDouble(nodes[j], delta);
            if (delta>this.maxDelta) this.maxDelta=delta;

            edgeDeltas.setDouble(edge, delta);
        }
    }

	}
