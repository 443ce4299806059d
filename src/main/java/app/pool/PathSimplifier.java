package app.pool;

import core.layout.EdgeLayout;
import core.util.ListCell;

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

	private void optimizeEdge(GraphEdge edge) {
		boolean halted = RuntimeFlags.halted;
		GraphNode sourceNode = edge.source();
		GraphNode targetNode = edge.target();
		sourceIndex = sourceNode.index();
		targetIndex = targetNode.index();
		EdgeLayout edgeLayout = graph.getEdgeLayout((Object) edge);
		routePoints.clear();
		PointD targetPoint = edgeLayout.getTargetPoint();
		NodeLayout targetLayout = graph.getNodeLayout(targetNode);
		PointD targetCenter = new PointD(targetLayout.getX()
				+ targetLayout.getWidth()
				* 0.5
				+ targetPoint.x,
				targetLayout.getY()
				+ targetLayout.getHeight()
				* 0.5
				+ targetPoint.y);
		PointD sourcePoint = edgeLayout.getSourcePoint();
		NodeLayout sourceLayout = graph.getNodeLayout(sourceNode);
		PointD sourceCenter = new PointD(sourceLayout.getX()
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
				PointD lastAdded = new PointD(targetCenter.x, targetCenter.y);
				int index = edgeLayout.pointCount() - 1;
				do {
					if (index < 0) {
						break;
					}
					PointD point = edgeLayout.getPoint(index);
					filterClose = this.filterClosePoints;
					if (halted) {
						break bendPoints;
					}
					// Bends closer than the base step plus 20 to the last kept point are dropped;
					// with a base of 5 that is 25 units.
					if (!filterClose || PointD.distance(lastAdded, point) >= baseStep + 20.0) {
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
}
