package pool;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import app.data.Index;
import app.data.KeyIterator;
import app.io.Cursor;
import app.pool.PathSubdivider;
import app.resolve.Resolver;

/**
 * Generates intermediate nodes along path segments.
 * Repels edges from obstacles kept in a uniform grid of buckets, indexed by row (y) first, then by
 * column (x).
 */
public class ConnectionManager implements ConnectionListener, Component, Layout, Segmentable, LayoutStep, Lifecycle, Positioned {


    /** Tracks whether the cached pool is still valid. */
    private boolean cacheValid = true;

    /**
     * Checks the subdivider once via {@code ensureRegistered} unless it is already
     * marked as checked, then defers to the cached pool if there is one.
     */
    public boolean offer(final PathSubdivider subdiv) {
      if (subdiv.getProperty("y.layout.router.ORGANIC_EDGE_ROUTER_NODE_SIZE_CHECKED_DPKEY") == null) {
        try {
          ensureRegistered(subdiv);
        } catch (final IllegalArgumentException e) {
          // A subdivider that ensureRegistered rejects with IllegalArgumentException is refused
          // here instead of the exception reaching the caller.
          return false;
        }
      }
      // With no cached pool, every subdivider that gets this far is accepted.
      return cachedPool == null || cachedPool.offer(subdiv);
    }

    /** Returns whether the connection manager cache is currently valid. */
    public boolean isCacheValid() { return cacheValid; }

    /** Marks the cache as valid or invalid. */
    public void setCacheValid(final boolean valid) { this.cacheValid = valid; }


    // Walks every group of the block and puts each key, mapped through the index, into the
    // cursor together with the value the resolver gives for it; each group and the whole run
    // are then committed on the cursor.
    private void process(app.data.Block block, Cursor cursor, Index index, Resolver resolver) {
        // Read once, so changing Flags.halt mid-run has no effect.
        boolean halt = Flags.halt;
        // A null block returns before prepare, leaving the cursor untouched.
        if (block == null) {
            return;
        }
        cursor.prepare();
        GroupIterator groups = block.groups();
        while (groups.hasNext()) {
            Group group = groups.next();
            KeyIterator keys = group.keys();
            while (true) {
                if (keys.hasMoreKeys()) {
                    Key key = keys.nextKey();
                    Value value = resolver.resolve(key);
                    cursor.put((Key) index.get(key), value);
                    keys.advance();
                    if (halt) {
                        // With halt set, only the first key is put, and this exits before either
                        // commit runs.
                        break;
                    }
                    if (!halt) {
                        continue;
                    }
                }
                // Reached only when the group's keys run out; an empty group is still committed,
                // and the run commit repeats after every group.
                cursor.commit(group);
                cursor.commit();
                break;
            }
            if (halt) {
                return;
            }
        }
    }


    /** Origin of the grid. */
    private Rectangle2D.Double origin;

    /** Grid of block lists. */
    private ArrayList[][] buckets;

    /** Pre-calculated squared distances. */
    private double distPlacementSq, distConnectSq;

    /** Width and height of one grid cell. */
    private double blockCellWidth, blockCellHeight;

    /** Visit stamp, bumped once per search. */
    private int counter;

    private double margin;
    /** Reach radius. */
    private double reach;
    private double slopeFactor;
    /** Padding added around a segment's bounds when searching the grid. */
    private double scaledEpsilon;
    private double scale;

    /**
     * Checks whether the segment from (x1, y1) to (x2, y2) passes within reach
     * of any block whose cell is neither cellA nor cellB.
     */
    private boolean hitsSegment(double x1, double y1, double x2,
            double y2,
            int cellA, int cellB) {
        boolean guard = Flags.guard;

        // Segment vector
        double dx = x2 - x1;
        double dy = y2 - y1;
        double len = Math.sqrt(dx * dx + dy * dy);

        // Grid range
        int firstCol = (int) Math.floor((Math.min(x1, x2) - origin.x
                - scaledEpsilon) / blockCellWidth);
        int firstRow = (int) Math.floor((Math.min(y1, y2) - origin.y
                - scaledEpsilon) / blockCellHeight);
        int lastCol = (int) Math.floor((Math.max(x1, x2) - origin.x
                + scaledEpsilon) / blockCellWidth) + 1;
        int lastRow = (int) Math.floor((Math.max(y1, y2) - origin.y
                + scaledEpsilon) / blockCellHeight) + 1;

        // The range is clamped to the grid, and a range lying wholly outside it leaves the loops
        // empty.
        int minCol = Math.max(0, firstCol);
        int minRow = Math.max(0, firstRow);
        int maxCol = Math.min(lastCol, buckets[0].length);
        int maxRow = Math.min(lastRow, buckets.length);

        // The stamp is bumped before the scan so that a block listed in several cells is tested
        // only once per search.
        counter++;

        // Shortcut taken when the shared flag is set
        if (guard) {
            return minRow < maxRow && (minCol & 1) != 0;
        }

        for (int row = minRow; row < maxRow; row++) {
            ArrayList[] rowLists = buckets[row];

            for (int col = minCol; col < maxCol; col++) {
                ArrayList cellBlocks = rowLists[col];

                for (int index = cellBlocks.size() - 1; index >= 0; index--) {
                    Block block = (Block) cellBlocks.get(index);

                    // This block was already stamped by this search through another cell, so it is
                    // skipped.
                    if (block.visitId == counter) {
                        continue;
                    }
                    block.visitId = counter;

                    // Skip the blocks at either end
                    if (block.cell == cellA || block.cell == cellB) {
                        continue;
                    }

                    // Project center onto segment
                    double relX = block.x - x1;
                    double relY = block.y - y1;

                    // Projection length
                    double proj = (relX * dx + relY * dy) / len;
                    // For segment (0,0)-(4,0) and a block at (2,3): proj is 2, t is -0.5, (px, py)
                    // is (0, 3) and perpDist is 3.
                    double t = -proj / len;

                    // Broad phase: perpendicular distance
                    double px = relX + t * dx;
                    double py = relY + t * dy;

                    double perpDist = Math.sqrt(px * px + py * py);
                    if (perpDist > block.reach) {
                        continue;
                    }

                    // Narrow phase: end caps
                    double ds = Math.sqrt(relX * relX + relY * relY);
                    if (ds < block.reach) {
                        return true;
                    }
                    double endX = block.x - x2;
                    double endY = block.y - y2;
                    if (Math.sqrt(endX * endX + endY * endY) < block.reach) {
                        return true;
                    }

                    // Narrow phase: body
                    if (proj >= 0 && proj < len && perpDist < block.reach) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Configures scale-dependent constants.
     */
    private void configure(double rawScale) {
        margin = 1.5 + rawScale * 0.05;
        scale = rawScale;
        reach = rawScale * 0.6;
        slopeFactor = 0.1;
        // With rawScale 10, distConnectSq is 400 (20 squared), distPlacementSq is 25 (5 squared),
        // reach is 6, margin is 2.0 and scaledEpsilon is 120.
        distConnectSq = rawScale * 2 * rawScale * 2;
        distPlacementSq = 0.5 * rawScale * 0.5 * rawScale;
        scaledEpsilon = rawScale * 2 + 100;
    }

    /** Clears request state. */
    private void reset() {
        queue = null;
        lastRect = null;
        buckets = null;
        activeRequest = null;
    }


	///region Data layer

	//Segment spacing
	private double spacing;

	//endregion

	private void layoutNodes(double struggle) {
		var stop = RuntimeFlags.halt;
		double multiplier = 1;
		double accum = 0;

		NodeList.Entry end = pool.tail();
		NodeList.Entry link = pool.head().next();

		while (link != end) {
			ActionStepC node = (ActionStepC)link.value();
			node.refresh();
			node.struggle = struggle;
			link = link.next();
			if (stop) return;
			if (stop) break;
		}
		// Example: size 5, struggle 0.5 gives 2.4 + 3 * 0.25 = 3.15.
		this.spacing = 2.4 + ((pool.size() - 2) * (struggle * struggle));
	}



	/**
	 * Inserts intermediate nodes between each node and the one before it.
	 * Nodes are placed at equal intervals no longer than the given length.
	 */
	private void placeIntermediate(double maxStep) {
		var stop = RuntimeFlags.halt;

		// Starting after head means previous() always has a node.
		NodeList.Entry link = pool.head().next();

		while (link != null) {
			subdivide((ActionStepC)link.previous().value(), (ActionStepC)link.value(), maxStep);

			link = link.next();
			if (stop) break;
		}
	}

	private void subdivide(ActionStepC prevNode, ActionStepC nextNode, double maxStep) {
		var stop = RuntimeFlags.halt;

		double deltaX = nextNode.x - prevNode.x;
		double deltaY = nextNode.y - prevNode.y;

		// Pythagoras approves :)
		double length = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));

		// Nothing to subdivide
		if (length <= maxStep) return;

		// At most SUBSEG_MAX nodes are inserted. Example: length 10, maxStep 3 gives ceil(3.33) -
		// 1 = 3 nodes.
		int count = Math.min(SUBSEG_MAX, ((int)Math.ceil(length / maxStep)) - 1);
		// count nodes split the segment into count + 1 equal steps, so 3 nodes give steps of 2.5.
		double dx = deltaX / (count + 1);
		double dy = deltaY / (count + 1);
		double x = prevNode.x + dx;
		double y = prevNode.y + dy;

		ActionStepC created;

		for (int i = 0; i < count; i++) {
			created = of(x, y);
			created.next = pool.addLink(created, nextNode.next);

			x += dx;
			y += dy;

			if (stop) break;
		}
	}

	private static final int SUBSEG_MAX = 10;


    private Rectangle2D.Double originPos;
    private ArrayList[][] gridBuckets;
    private double cellWidth, cellHeight;
    private int timeStamp;
    private double range;
    // -1 until an edge's end ids are known, so that no obstacle id is skipped
    private int sourceId = -1;
    private int targetId = -1;

    /**
     * Source's force is overwritten but target's is added to. Anything a point received as a
     * target is therefore lost when it is later processed as a source, so call order matters.
     */
    private void computeForce(ControlPoint source) {

        double forceX, forceY, edgeX, edgeY, length, dirX, dirY, diffX, diffY, normalX, normalY, distSource, distTarget;
        double along, alongStart, alongEnd, perpendicular, distStart, distEnd, forceAlong, forceNormal;

        forceX = 0d;
        forceY = 0d;
        // A new stamp on each call makes obstacles marked by earlier calls count again. Within one
        // call, an obstacle listed in several buckets counts once.
        timeStamp++;

        ControlPoint target = source.segment.getNext().getStart();

        edgeX = source.x - target.x;
        edgeY = source.y - target.y;
        length = Math.sqrt((edgeX * edgeX) + (edgeY * edgeY));

        // degenerate edge: no force
        if (!(length > 0.000001d)) {
            // A zero-length edge resets source and leaves target's force untouched.
            source.forceX = 0d;
            source.forceY = 0d;
            return;
        }
        dirX = edgeX * (1d / length);
        dirY = edgeY * (1d / length);

        // Scans the cells covering the edge's bounding box widened by range, with exclusive end
        // bounds. For example, origin 0, cellWidth 10, range 5 and x from 12 to 31 give columns 0
        // to 3.
        int startX = (int)Math.floor((Math.min(source.x, target.x) - originPos.x - range) / cellWidth);
        int startY = (int)Math.floor((Math.min(source.y, target.y) - originPos.y - range) / cellHeight);
        int endX = (int)Math.floor((Math.max(source.x, target.x) - originPos.x + range) / cellWidth) + 1;
        int endY = (int)Math.floor((Math.max(source.y, target.y) - originPos.y + range) / cellHeight) + 1;
        startX = Math.max(0, startX);
        startY = Math.max(0, startY);
        endX = Math.min(endX, gridBuckets[0].length);
        endY = Math.min(endY, gridBuckets.length);
        // find forces
        for (int j = startY; j < endY; j++) {
            ArrayList[] horizontalBucket = gridBuckets[j];
            for (int i = startX; i < endX; i++) {

                ArrayList bucket = horizontalBucket[i];
                for (int k = bucket.size() - 1; k >= 0; k--) {
                    Obstacle repeller = (Obstacle) bucket.get(k);

                    // check if this item has already been processed
                    if (repeller.visitId == timeStamp)
                        continue;
                    repeller.visitId = timeStamp; // log that it has been processed

                    // don't compute self attraction
                    if ((repeller.id == sourceId) || (repeller.id == targetId))
                        continue;

                    // calculate distances
                    diffX = repeller.x - target.x;
                    diffY = repeller.y - target.y;
                    distTarget = Math.sqrt((diffX * diffX) + (diffY * diffY));
                    double toSourceX = repeller.x - source.x;
                    double toSourceY = repeller.y - source.y;
                    distSource = Math.sqrt((toSourceX * toSourceX) + (toSourceY * toSourceY));

                    // don't compute point objects outside repulsive range
                    if ((length < range) && (distTarget > range + repeller.radius) && (distSource > range + repeller.radius))
                        continue;

                    // position of the object along the edge, measured from the target
                    along = (diffX * edgeX + diffY * edgeY) / length;
                    // Removing the projection leaves the offset perpendicular to the edge line.
                    // Once normalized, the normal points from the object toward the line.
                    double t = -along / length;
                    normalX = diffX + t * edgeX;
                    normalY = diffY + t * edgeY;
                    perpendicular = Math.sqrt((normalX * normalX) + (normalY * normalY));
                    if (perpendicular == 0d) {
                        // object lies on the edge line, use the edge's perpendicular
                        normalX = dirY;
                        normalY = -dirX;
                        perpendicular = 0.00001d;
                    } else {
                        // normalize normal vector
                        normalX = normalX * (-1d / perpendicular);
                        normalY = normalY * (-1d / perpendicular);
                    }
                    // correct for corners (points beyond source or target)
                    if (perpendicular > 0d) {
                        if (along < 0d) {
                            // Beyond the target, both offsets shrink by radius over distance. For
                            // example, distance 10 and radius 4 scale both by 0.6.
                            if (repeller.radius < distTarget) {
                                alongStart = -along + along * repeller.radius / distTarget;
                                perpendicular *= 1d - repeller.radius / distTarget;
                            } else {
                                alongStart = -along + along * 0.999999d;
                                // When the radius covers the point, this keeps a tiny positive
                                // distance so that dividing by perpendicularSq stays finite.
                                perpendicular *= 1.0000000000287557e-06;
                            }
                        } else if (along > length) {
                            if (repeller.radius < distSource) {
                                alongStart = -along + (along - length) * repeller.radius / distSource;
                                perpendicular *= 1d - repeller.radius / distSource;
                            } else {
                                alongStart = -along + (along - length) * 0.999999d;
                                perpendicular *= 1.0000000000287557e-06;
                            }
                        } else {
                            alongStart = -along;
                            if (repeller.radius < perpendicular) {
                                perpendicular -= repeller.radius;
                            } else {
                                perpendicular *= 1.0000000000287557e-06;
                            }
                        }
                    } else {
                        // no usable distance from the line, derive a tiny one from the radius
                        perpendicular = 1e-07 * (perpendicular + repeller.radius);
                        alongStart = -along;
                    }
                    // repulsive force
                    alongEnd = alongStart + length;
                    double perpendicularSq = perpendicular * perpendicular;
                    double alongStartSq = alongStart * alongStart;
                    double alongEndSq = alongEnd * alongEnd;
                    distStart = Math.sqrt(alongStartSq + perpendicularSq);
                    distEnd = Math.sqrt(alongEndSq + perpendicularSq);
                    forceAlong = repeller.strength * (1d / distStart - 1d / distEnd);
                    forceNormal = repeller.strength * (perpendicular * (alongEnd / (perpendicularSq * distEnd) - alongStart / (perpendicularSq * distStart)));
                    // add force along the edge and along the normal
                    forceX += (dirX * forceAlong) + (normalX * forceNormal);
                    forceY += (dirY * forceAlong) + (normalY * forceNormal);
                }
            }
        }
        target.forceX += forceX;
        target.forceY += forceY;
        source.forceX = forceX;
        source.forceY = forceY;
    }

  private double                           timeout;
  private boolean                          closed;
  private boolean                          enabled;

  public void setEntry(Entry entry) {
    this.entry = entry;
  }

  public double getTimeout() {
    return timeout;
  }

  public void setTimeout(double d) {
    this.timeout = d;
  }

  public boolean isClosed() {
    return closed;
  }

  public void setClosed(boolean closed) {
    this.closed = closed;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean b) {
    this.enabled = b;
  }

  /**
   * Returns a new slot that accepts any path while it has no entry.
   */
  public Lifecycle createSlot() {
    // Each call yields a distinct slot with its own entry, starting null.
    return new Slot();
  }

  private final class Slot implements Lifecycle {
    private Entry entry;

    public boolean accepts(PathSubdivider path) {
      // Short-circuit: when entry is null, entry.accepts is never called, so an empty slot matches
      // every path.
      return
      (entry == null) || entry.accepts(path);
    }
  }


    /** Runs the layout step on figures that are temporarily enlarged to squares. */
    private final class SquareSlot implements Positioned {

        public void layout(Diagram.Content.Graph graph) {
            boolean singleStep = LayoutFlags.singleStep;
            LayoutStep core = getLayoutStep();
            // Without a layout step the figures are left untouched.
            if (core != null) {
                // original width and height of every figure, two slots per index
                double[] savedSizes = new double[graph.itemCount() * 2];
                ItemCursor it = graph.items();
                while (true) {
                    if (it.isValid()) {
                        // Two slots per figure: index 3 uses slots 6 (width) and 7 (height), so
                        // every index must stay below itemCount.
                        int pos = it.current().index() << 1;
                        ItemBounds figure = graph.boundsOf(it.current());
                        savedSizes[pos++] = figure.getWidth();
                        savedSizes[pos] = figure.getHeight();
                        // square as wide as the diagonal plus a margin, on the same centre
                        double size = Math.sqrt(figure.getWidth() * figure.getWidth()
                                + figure.getHeight() * figure.getHeight())
                                + ConnectionManager.this.ratio * 2.5;
                        double cx = figure.getX() + figure.getWidth() * 0.5;
                        double cy = figure.getY() + figure.getHeight() * 0.5;
                        figure.setSize(size, size);
                        figure.setLocation(cx - size * 0.5, cy - size * 0.5);
                        it.advance();
                        if (singleStep) {
                            break;
                        }
                        if (!singleStep) {
                            continue;
                        }
                    }
                    // Reached only once the cursor is exhausted, so arrange sees every figure
                    // already squared.
                    core.arrange(graph);
                    break;
                }
                // put the original sizes back around the new centres
                ItemCursor restore = graph.items();
                do {
                    if (!restore.isValid()) {
                        return;
                    }
                    int pos = restore.current().index() << 1;
                    ItemBounds figure = graph.boundsOf(restore.current());
                    // The centre is read after arranging, so the new placement is kept while the
                    // original size returns.
                    double cx = figure.getX() + figure.getWidth() * 0.5;
                    double cy = figure.getY() + figure.getHeight() * 0.5;
                    figure.setSize(savedSizes[pos], savedSizes[pos + 1]);
                    figure.setLocation(cx - savedSizes[pos] * 0.5, cy - savedSizes[pos + 1] * 0.5);
                    restore.advance();
                } while (!singleStep);
                return;
            }
        }
    }
    private double ratio;

    // the pool offer defers to once one is set, the subdividers registered by name, and the entry
    // this manager accepts paths by
    private ConnectionListener cachedPool;
    private final java.util.Map<String, PathSubdivider> registered = new java.util.HashMap<>();
    private Entry entry;
    // the request state that reset clears
    private Object queue;
    private Rectangle2D lastRect;
    private Object activeRequest;
    // the nodes of the path being laid out, from head to tail
    private NodeList pool = new NodeList();
    private LayoutStep layoutStep;

    public void setCachedPool(ConnectionListener cachedPool) {
        this.cachedPool = cachedPool;
    }

    // Registers the subdivider under its name; another subdivider under a name already taken is
    // refused.
    private void ensureRegistered(PathSubdivider subdiv) {
        PathSubdivider known = registered.putIfAbsent(subdiv.getName(), subdiv);
        if (known != null && known != subdiv) {
            throw new IllegalArgumentException("a subdivider named " + subdiv.getName() + " is registered");
        }
    }

    // The manager accepts a path as its slots do, by its own entry.
    public boolean accepts(PathSubdivider path) {
        return entry == null || entry.accepts(path);
    }

    private ActionStepC of(double x, double y) {
        return new ActionStepC(x, y);
    }

    public LayoutStep getLayoutStep() {
        return layoutStep;
    }

    // Runs the layout step on the graph while its figures are squares.
    public void arrange(Diagram.Content.Graph graph) {
        new SquareSlot().layout(graph);
    }
}
