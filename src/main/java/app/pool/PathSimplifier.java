package app.pool;

import graph.base.CellList;
import graph.base.GraphEdge;
import graph.base.GraphNode;
import graph.base.ListCell;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.geom.Point;
import graph.layout.EdgeLayout;
import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;
import java.util.ArrayList;
import java.util.List;
import pool.Obstacle;

public class PathSimplifier implements RouteStage {
	private double totalCost;
	private double smoothingWeight;
	private int sourceIndex;
	private int targetIndex;
	private double stepLength;
	private boolean forceOptimization;
	private boolean filterClosePoints = true;

	static class ForceAccumulator {
		public double sumX;
		public double sumY;
	}

	private final LayoutGraph graph;
	private final CellList routePoints = new CellList();
	// every node as a circle round its box, the given distance wider
	private final List<Obstacle> obstacles = new ArrayList<>();
	// how far a point may move in one iteration
	private double moveLimit;

	// With the default distance of 10 the base step is 5.
	public PathSimplifier(LayoutGraph graph, double distance) {
		this.graph = graph;
		stepLength = distance * 0.5;
		for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
			Node node = cursor.node();
			NodeLayout box = graph.getNodeLayout(node);
			Obstacle obstacle = new Obstacle();
			obstacle.id = node.index();
			obstacle.x = box.getX() + box.getWidth() * 0.5;
			obstacle.y = box.getY() + box.getHeight() * 0.5;
			obstacle.radius = Math.hypot(box.getWidth(), box.getHeight()) * 0.5 + distance;
			obstacles.add(obstacle);
		}
	}

	/**
	 * Routes the edge round the nodes that its straight path or its bends run into; a path that
	 * runs into none keeps its bends, less those on a line with their neighbours.
	 */
	public void route(GraphEdge edge) {
		optimizeEdge(edge);
	}

	private void optimizeEdge(GraphEdge edge) {
		boolean halted = RuntimeFlags.halted;
		GraphNode sourceNode = edge.source();
		GraphNode targetNode = edge.target();
		sourceIndex = sourceNode.index();
		targetIndex = targetNode.index();
		EdgeLayout edgeLayout = graph.getEdgeLayout((Object) edge);
		routePoints.clear();
		Point targetPoint = edgeLayout.getTargetPoint();
		NodeLayout targetLayout = graph.getNodeLayout(targetNode);
		Point targetCenter = new Point(targetLayout.getX()
				+ targetLayout.getWidth()
				* 0.5
				+ targetPoint.x,
				targetLayout.getY()
				+ targetLayout.getHeight()
				* 0.5
				+ targetPoint.y);
		Point sourcePoint = edgeLayout.getSourcePoint();
		NodeLayout sourceLayout = graph.getNodeLayout(sourceNode);
		Point sourceCenter = new Point(sourceLayout.getX()
				+ sourceLayout.getWidth()
				* 0.5
				+ sourcePoint.x,
				sourceLayout.getY()
				+ sourceLayout.getHeight()
				* 0.5
				+ sourcePoint.y);
		int level = 6;
		double baseStep = stepLength;
		// Start at the coarsest step, 64 times the base; with a base of 5 this is 320, and each
		// refinement below halves it.
		stepLength = baseStep * (1 << level);
		applyStepLength(stepLength);
		totalCost = 0.0;
		RoutePoint first = createPoint(targetCenter.x, targetCenter.y);
		first.cell = routePoints.addLast(first);
		boolean filterClose;
		// Bend points are walked from the target end and prepended, so the list runs from source to target
		bendPoints: {
			if (edgeLayout.pointCount() > 0) {
				Point lastAdded = new Point(targetCenter.x, targetCenter.y);
				int index = edgeLayout.pointCount() - 1;
				do {
					if (index < 0) {
						break;
					}
					Point point = edgeLayout.getPoint(index);
					filterClose = this.filterClosePoints;
					if (halted) {
						break bendPoints;
					}
					// Bends closer than the base step plus 20 to the last kept point are dropped;
					// with a base of 5 that is 25 units.
					if (!filterClose || Point.distance(lastAdded, point) >= baseStep + 20.0) {
						RoutePoint bend = createPoint(point.x, point.y);
						bend.cell = routePoints.addFirst(bend);
						lastAdded = point;
					}
					index--;
				} while (!halted);
			}
			RoutePoint last = createPoint(sourceCenter.x, sourceCenter.y);
			last.cell = routePoints.addFirst(last);
			filterClose = false;
		}
		boolean blocked = filterClose;
		boolean needsRouting;
		checkSegments: {
			checkDone: {
				// Forced optimization skips the segment test and always routes, unless halted.
				if (forceOptimization) {
					blocked = true;
					if (!halted) {
						break checkDone;
					}
				}
				ListCell lastCell = routePoints.lastCell();
				ListCell cell = routePoints.firstCell();
				while (cell != lastCell) {
					RoutePoint from = (RoutePoint) cell.getInfo();
					RoutePoint to = (RoutePoint) cell.next().getInfo();
					blocked = segmentBlocked(from.x, from.y, to.x, to.y, sourceIndex, targetIndex);
					needsRouting = blocked;
					if (halted) {
						break checkSegments;
					}
					if (needsRouting) {
						break;
					}
					cell = cell.next();
					if (halted) {
						break;
					}
				}
			}
			needsRouting = blocked;
		}
		int pointTotal;
		output: {
			if (needsRouting) {
				// Refine the step until enough route points exist
				while (routePoints.size() < 8) {
					pointTotal = level;
					if (halted) {
						break output;
					}
					if (pointTotal <= 0) {
						break;
					}
					level--;
					stepLength = baseStep * (1 << level);
					applyStepLength(stepLength);
					refineForStep(stepLength);
					if (halted) {
						break;
					}
				}
				ForceAccumulator accumulator = new ForceAccumulator();
				smoothPoints(smoothingWeight);
				int refineLevel = Math.max(level, 1);
				int firstRound = 1;
				// Refining stops once the step at the current level is no longer above this floor,
				// which is at least 10.
				double minStep = Math.max(10.0, baseStep * 0.2);
				levels: while (baseStep * (1 << refineLevel) > minStep && refineLevel >= 0) {
					if (firstRound == 0) {
						stepLength = baseStep * (1 << refineLevel);
						applyStepLength(stepLength);
						refineForStep(stepLength);
						smoothPoints(smoothingWeight);
					}
					firstRound = 0;
					refineLevel--;
					// Finer levels get more iterations: refineLevel 3 gives 90, refineLevel 0
					// gives 150.
					int iterationsLeft = 150 - refineLevel * 20;
					// The first 30 iterations run before any cost check.
					int warmupLeft = 30;
					iterations: while (true) {
						int warmup = warmupLeft;
						warmupLeft = warmup - 1;
						if (warmup <= 0) {
							int remaining = iterationsLeft;
							iterationsLeft = remaining - 1;
							if (remaining <= 0) {
								break;
							}
							double averageCost = totalCost / routePoints.size();
							// Stop once the average cost per point drops below this; refineLevel 1
							// gives 3.6. A cost equal to the limit keeps iterating.
							double costLimit = 1.2 * (refineLevel + 2);
							pointTotal = averageCost > costLimit ? 1 : averageCost == costLimit ? 0 : -1;
							if (halted) {
								break output;
							}
							if (pointTotal < 0) {
								break;
							}
						}
						// The end points have no movement; forces are gathered for every interior
						// point before any of them moves.
						if (routePoints.size() > 2) {
							ListCell lastCell = routePoints.lastCell();
							RoutePoint head = (RoutePoint) routePoints.firstCell().getInfo();
							head.deltaX = 0.0;
							head.deltaY = 0.0;
							head.deltaTotal = 0.0;
							ListCell cell = routePoints.firstCell().next();
							while (true) {
								if (cell != null) {
									initPoint((RoutePoint) cell.getInfo());
									cell = cell.next();
									if (halted) {
										break;
									}
									if (!halted) {
										continue;
									}
								}
								cell = routePoints.firstCell().next();
								break;
							}
							while (true) {
								if (cell != lastCell) {
									RoutePoint current = (RoutePoint) cell.getInfo();
									applyForce(current,
											accumulator,
											computeForce(current,
											accumulator));
									cell = cell.next();
									if (halted) {
										break;
									}
									if (!halted) {
										continue;
									}
								}
								cell = routePoints.firstCell().next();
								break;
							}
							do {
								if (cell == lastCell) {
									break;
								}
								movePoint((RoutePoint) cell.getInfo());
								cell = cell.next();
								if (halted) {
									continue iterations;
								}
							} while (!halted);
						}
						// With fewer than three points nothing can move, so the budget is zeroed
						// and the level ends after warm-up.
						do {
							if (routePoints.size() >= 3) {
								continue iterations;
							}
							iterationsLeft = 0;
						} while (halted);
						if (halted) {
							break levels;
						}
					}
				}
			}
			// Old bends are cleared only when optimization was not halted partway.
			edgeLayout.clearPoints();
			pointTotal = routePoints.size();
		}
		if (pointTotal > 2) {
			finishPoints();
			ListCell lastCell = routePoints.lastCell();
			ListCell cell = routePoints.firstCell().next();
			// Only the interior points become bends; the end points stay at the node centers
			do {
				if (cell == lastCell) {
					break;
				}
				RoutePoint point = (RoutePoint) cell.getInfo();
				edgeLayout.addPoint(point.x,
						point.y);
				cell = cell.next();
				if (halted) {
					return;
				}
			} while (!halted);
		}
		resetState();
		// Restore the base step so later edges do not start from a refined value.
		stepLength = baseStep;
	}

	// Half a step, so that a point cannot jump across a circle in one iteration.
	private void applyStepLength(double step) {
		moveLimit = step * 0.5;
	}

	private RoutePoint createPoint(double x, double y) {
		return new RoutePoint(x, y);
	}

	// Whether the segment runs into the circle of a node that is not one of the edge's ends.
	private boolean segmentBlocked(double x1, double y1, double x2, double y2, int source, int target) {
		for (Obstacle obstacle : obstacles) {
			if (obstacle.id != source && obstacle.id != target
					&& distance(obstacle.x, obstacle.y, x1, y1, x2, y2) < obstacle.radius) {
				return true;
			}
		}
		return false;
	}

	private static double distance(double x, double y, double x1, double y1, double x2, double y2) {
		double dx = x2 - x1;
		double dy = y2 - y1;
		double lengthSq = dx * dx + dy * dy;
		double t = lengthSq == 0.0 ? 0.0 : Math.max(0.0, Math.min(1.0, ((x - x1) * dx + (y - y1) * dy) / lengthSq));
		return Math.hypot(x - x1 - t * dx, y - y1 - t * dy);
	}

	// Puts evenly spaced points into every segment longer than the step, at most ten a segment.
	private void refineForStep(double step) {
		if (step <= 0.0) {
			return;
		}
		ListCell cell = routePoints.firstCell();
		while (cell != routePoints.lastCell()) {
			ListCell next = cell.next();
			RoutePoint from = (RoutePoint) cell.getInfo();
			RoutePoint to = (RoutePoint) next.getInfo();
			int count = Math.min(10, (int) Math.ceil(Math.hypot(to.x - from.x, to.y - from.y) / step) - 1);
			// each point goes right after the cell, so the farthest comes first
			for (int i = count; i > 0; i--) {
				double share = (double) i / (count + 1);
				RoutePoint point = createPoint(from.x + share * (to.x - from.x), from.y + share * (to.y - from.y));
				point.cell = routePoints.insert(point, cell);
			}
			cell = next;
		}
	}

	// Moves every inner point the given share of the way to the middle of its neighbours.
	private void smoothPoints(double weight) {
		ListCell cell = routePoints.firstCell().next();
		while (cell != routePoints.lastCell()) {
			RoutePoint point = (RoutePoint) cell.getInfo();
			RoutePoint previous = (RoutePoint) cell.prev().getInfo();
			RoutePoint next = (RoutePoint) cell.next().getInfo();
			point.x += weight * ((previous.x + next.x) * 0.5 - point.x);
			point.y += weight * ((previous.y + next.y) * 0.5 - point.y);
			cell = cell.next();
		}
	}

	// Takes the point's last cost out of the total and clears its move.
	private void initPoint(RoutePoint point) {
		totalCost -= point.deltaTotal;
		point.deltaX = 0.0;
		point.deltaY = 0.0;
		point.deltaTotal = 0.0;
	}

	// Gathers the pull toward the middle of the point's neighbours and, for every circle the point
	// lies in, a push as deep as it lies, across the line between the neighbours to the side the
	// point is on; returns how deep the point lies in all circles.
	private double computeForce(RoutePoint point, ForceAccumulator accumulator) {
		RoutePoint previous = (RoutePoint) point.cell.prev().getInfo();
		RoutePoint next = (RoutePoint) point.cell.next().getInfo();
		double length = Math.hypot(next.x - previous.x, next.y - previous.y);
		double normalX = length > 0.0 ? (previous.y - next.y) / length : 0.0;
		double normalY = length > 0.0 ? (next.x - previous.x) / length : 1.0;
		accumulator.sumX = ((previous.x + next.x) * 0.5 - point.x) * 0.5;
		accumulator.sumY = ((previous.y + next.y) * 0.5 - point.y) * 0.5;
		double cost = 0.0;
		for (Obstacle obstacle : obstacles) {
			double depth = obstacle.radius - Math.hypot(point.x - obstacle.x, point.y - obstacle.y);
			if (obstacle.id == sourceIndex || obstacle.id == targetIndex || depth <= 0.0) {
				continue;
			}
			double side = (point.x - obstacle.x) * normalX + (point.y - obstacle.y) * normalY >= 0.0 ? 1.0 : -1.0;
			accumulator.sumX += side * normalX * depth;
			accumulator.sumY += side * normalY * depth;
			cost += depth;
		}
		return cost;
	}

	// Keeps the gathered move, cut to the move limit, and the cost in the total.
	private void applyForce(RoutePoint point, ForceAccumulator accumulator, double cost) {
		double length = Math.hypot(accumulator.sumX, accumulator.sumY);
		double scale = length > moveLimit ? moveLimit / length : 1.0;
		point.deltaX = accumulator.sumX * scale;
		point.deltaY = accumulator.sumY * scale;
		point.deltaTotal = cost;
		totalCost += cost;
	}

	private void movePoint(RoutePoint point) {
		point.x += point.deltaX;
		point.y += point.deltaY;
	}

	// Drops the inner points that lie within half a unit of the way from the last point kept to
	// the next point.
	private void finishPoints() {
		ListCell kept = routePoints.firstCell();
		ListCell cell = kept.next();
		while (cell != routePoints.lastCell()) {
			ListCell next = cell.next();
			RoutePoint point = (RoutePoint) cell.getInfo();
			RoutePoint from = (RoutePoint) kept.getInfo();
			RoutePoint to = (RoutePoint) next.getInfo();
			if (distance(point.x, point.y, from.x, from.y, to.x, to.y) < 0.5) {
				routePoints.removeCell(cell);
			} else {
				kept = cell;
			}
			cell = next;
		}
	}

	private void resetState() {
		routePoints.clear();
		totalCost = 0.0;
	}
}
