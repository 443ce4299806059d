package app.layout;

import java.util.List;

import app.layout2.IdList;
import app.layout2.NodeId;
import spatial.AggregateCell;
import spatial.Cell;
import spatial.Grid;

class BarLayout implements ForceModel {

	private Node2 activeStrategy;

	private Slot allCellsStrategy = new Slot();
	private ActionStepC nearbyStrategy = new ActionStepC();
	private Node3 fallbackStrategy = new Node3();

	private int exponent = 2;
	private double vertexCharge;
	private ForceModel fallback;
	private double coarseLimit = .5;
	private double nearbyLimit = .8;

	public BarLayout() {
		this(new DirectForceModel());
	}

	public BarLayout(ForceModel fallback) {
		this.fallback = fallback;
	}

	public Vector3 add(Vertex vertex, LayoutState state, MutableVector3 force) {
		chooseStrategy(state);
		// The charge must be stored before apply, since addRepulsion reads it for every pair.
		vertexCharge = vertex.getCharge();
		activeStrategy.apply(vertex, state, force);
		return force;
	}

	// Picks the strategy for the current progress of the layout
	private void chooseStrategy(LayoutState state) {
		// Progress below coarseLimit uses the coarse all-cells pass; below nearbyLimit, neighbours
		// plus nearby cells; otherwise the fallback. This relies on coarseLimit not exceeding
		// nearbyLimit.
		if (state.getProgress() < coarseLimit) {
			this.activeStrategy = allCellsStrategy;
		} else if (state.getProgress() < nearbyLimit) {
			this.activeStrategy = nearbyStrategy;
		} else {
			this.activeStrategy = fallbackStrategy;
		}
	}

	public int getExponent() {
		return this.exponent;
	}

	public void setExponent(int exponent) {
		this.exponent = exponent;
	}

	public double getNearbyLimit() {
		return this.nearbyLimit;
	}

	public void setNearbyLimit(double nearbyLimit) {
		this.nearbyLimit = nearbyLimit;
	}

	public double getCoarseLimit() {
		return this.coarseLimit;
	}

	public void setCoarseLimit(double max) {
		this.coarseLimit = max;
	}

	private class Node3 extends Node2 {

		@Override
		protected void step() {
			fallback.add(currentVertex, currentState, currentForce);
		}

	}

	private class ActionStepC extends Node2 {
		@Override
		protected void step() {
			layoutOwnCell();
			layoutAdjacent();
			layoutNearby();
		}
	}

	private class Slot extends Node2 {
		@Override
		protected void step() {
			layoutOwnCell();
			layoutAllCells();
		}
	}

	private abstract class Node2 {

		protected Cell cell;
		protected Grid grid;
		protected Vector3 position;
		protected Graph graph;
		protected Vertex currentVertex;
		protected LayoutState currentState;
		protected MutableVector3 currentForce;
		private double size;

		/**
		 * Fields are overwritten on each call, so one instance is not usable from two threads at
		 * once.
		 */
		void apply(Vertex vertex, LayoutState state, MutableVector3 force) {
			currentVertex = vertex;
			currentState = state;
			currentForce = force;
			size = vertex.getSize();
			position = vertex.getPosition();
			graph = vertex.getGraph();
			grid = GridRegistry.getGrid(graph);
			cell = grid.getCell(position.getX(), position.getY());
			step();
		}

		// Repulsion from the other vertices in the vertex's own cell
		void layoutOwnCell() {
			IdList ids = new IdList(cell.getMembers().getIds());
			// The vertex is removed from a copy of the member ids so it never repels itself and
			// the cell's own list is left untouched.
			ids.remove(currentVertex.getId());
			layoutMembers(ids);
		}

		final void layoutAdjacent() {
			List adjacent = grid.getAdjacent(cell);
			for (int i = 0; i < adjacent.size(); i++) {
				layoutMembers(((AggregateCell) adjacent.get(i)).getMembers());
			}
		}

		void layoutMembers(List ids) {
			for (int i = 0; i < ids.size(); i++) {
				add(dataNode((NodeId) ids.get(i)));
			}
		}

		void add(Vertex other) {
			if (other.isHidden()) {
				return;
			}
			Vector3 otherPosition = other.getPosition();
			addRepulsion(position.getX() - otherPosition.getX(),
					position.getY() - otherPosition.getY(),
					position.getZ() - otherPosition.getZ(),
					other.getSize(),
					1);
		}

		// Adds a repulsive force along (dx, dy, dz), scaled by the gap between the two sizes
		void addRepulsion(double dx, double dy, double dz, double otherSize, int multiplier) {
			double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// Coincident positions have no direction to push along, so they contribute nothing.
			if (dist == 0.0) {
				return;
			}
			// The gap between the two surfaces is floored at .001, so overlapping or touching
			// vertices get a large but finite push instead of dividing by zero or a negative base.
			double gap = Math.max(dist - (size + otherSize), .001);
			// Strength is (charge / gap)^exponent, divided by dist so that multiplying dx, dy,
			// dz by factor yields a vector of exactly that length; with charge 2, gap 1 and exponent 2 the
			// force is 4.
			double factor = multiplier * MathUtil.pow(vertexCharge / gap, exponent) / dist;
			currentForce.add(dx * factor, dy * factor, dz * factor);
		}

		void layoutSurrounding() {
			List surrounding = grid.getSurrounding(cell);
			for (int i = 0; i < surrounding.size(); i++) {
				layoutMembers(((AggregateCell) surrounding.get(i)).getMembers());
			}
		}

		// Cells above their threshold are handled vertex by vertex, the rest as a whole
		void layoutNearby() {
			List surrounding = grid.getSurrounding(cell);
			for (int i = 0; i < surrounding.size(); i++) {
				AggregateCell other = (AggregateCell) surrounding.get(i);
				if (other.getSpread() > other.getThreshold()) {
					layoutMembers(other.getMembers());
				} else {
					// Compact cells act as a single weight at their center, using a fixed size of
					// 15.0 and the member count as multiplier.
					layoutAggregate(other);
				}
			}
		}

		private void layoutAggregate(AggregateCell other) {
			// An empty cell has no center worth pushing from.
			if (other.getCount() == 0) {
				return;
			}
			addRepulsion(position.getX() - other.getCenterX(),
					position.getY() - other.getCenterY(),
					position.getZ() - other.getCenterZ(),
					15.0,
					other.getCount());
		}

		void layoutAllCells() {
			Cell[][] cells = grid.getCells();
			for (int i = 0; i < cells.length; i++) {
				Cell[] row = cells[i];
				for (int j = 0; j < row.length; j++) {
					AggregateCell other = (AggregateCell) row[j];
					// The own cell is skipped because layoutOwnCell already handled its members
					// one by one.
					if (other != cell) {
						layoutAggregate(other);
					}
				}
			}
		}

		Vertex dataNode(NodeId id) {
			return graph.getVertex(id);
		}

		protected abstract void step();
	}
}
