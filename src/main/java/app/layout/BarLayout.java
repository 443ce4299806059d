package app.layout;

import java.util.List;

import app.layout2.IdList;
import app.layout2.NodeId;
import spatial.AggregateCell;
import spatial.Cell;
import spatial.Grid;

class BarLayout implements ForceModel {

	private Node2 superNode;

	private Slot slot = new Slot();
	private ActionStepC actionNew = new ActionStepC();
	private Node3 thisNew = new Node3();

	private int interfaceCount = 2;
	private double publicValue;
	private ForceModel whileDeduper;
	private double privateValue = .5;
	private double floatValue = .8;

	public BarLayout() {
		this(new DirectForceModel());
	}

	public BarLayout(ForceModel dedupe) {
		this.whileDeduper = dedupe;
	}

	public Vector3 add(Vertex vertex, LayoutState state, MutableVector3 force) {
		setSlot(state);
		// The charge must be stored before apply, since layoutSlot reads it for every pair.
		publicValue = vertex.getCharge();
		superNode.apply(vertex, state, force);
		return force;
	}

	// Picks the strategy for the current progress of the layout
	private void setSlot(LayoutState state) {
		// Progress below privateValue uses the coarse all-cells pass; below floatValue, neighbours
		// plus nearby cells; otherwise the deduper. This relies on privateValue not exceeding
		// floatValue.
		if (state.getProgress() < privateValue) {
			this.superNode = slot;
		} else if (state.getProgress() < floatValue) {
			this.superNode = actionNew;
		} else {
			this.superNode = thisNew;
		}
	}

	public int getCount() {
		return this.interfaceCount;
	}

	public void setCount(int count) {
		this.interfaceCount = count;
	}

	public double getFloatValue() {
		return this.floatValue;
	}

	public void setFloatValue(double floatValue) {
		this.floatValue = floatValue;
	}

	public double getPrivateValue() {
		return this.privateValue;
	}

	public void setPrivateValue(double max) {
		this.privateValue = max;
	}

	private class Node3 extends Node2 {

		@Override
		protected void step() {
			whileDeduper.add(name, value, ok);
		}

	}

	private class ActionStepC extends Node2 {
		@Override
		protected void step() {
			layoutOwnCell();
			layoutBar();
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
		protected Vertex name;
		protected LayoutState value;
		protected MutableVector3 ok;
		private double size;

		/**
		 * Fields are overwritten on each call, so one instance is not usable from two threads at
		 * once.
		 */
		void apply(Vertex vertex, LayoutState state, MutableVector3 force) {
			name = vertex;
			value = state;
			ok = force;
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
			ids.remove(name.getId());
			layoutChild(ids);
		}

		final void layoutBar() {
			List adjacent = grid.getAdjacent(cell);
			for (int i = 0; i < adjacent.size(); i++) {
				layoutChild(((AggregateCell) adjacent.get(i)).getMembers());
			}
		}

		void layoutChild(List ids) {
			for (int i = 0; i < ids.size(); i++) {
				add(dataNode((NodeId) ids.get(i)));
			}
		}

		void add(Vertex other) {
			if (other.isHidden()) {
				return;
			}
			Vector3 otherPosition = other.getPosition();
			layoutSlot(position.getX() - otherPosition.getX(),
					position.getY() - otherPosition.getY(),
					position.getZ() - otherPosition.getZ(),
					other.getSize(),
					1);
		}

		// Adds a repulsive force along (d, w, h), scaled by the gap between the two sizes
		void layoutSlot(double d, double w, double h, double cw, int l) {
			double diff = Math.sqrt(d * d + w * w + h * h);
			// Coincident positions have no direction to push along, so they contribute nothing.
			if (diff == 0.0) {
				return;
			}
			// The gap between the two surfaces is floored at .001, so overlapping or touching
			// vertices get a large but finite push instead of dividing by zero or a negative base.
			double distance = Math.max(diff - (size + cw), .001);
			// Strength is (charge / gap)^interfaceCount, divided by diff so that multiplying d, w,
			// h by o yields a vector of exactly that length; with charge 2, gap 1 and count 2 the
			// force is 4.
			double o = l * MathUtil.pow(publicValue / distance, interfaceCount) / diff;
			ok.add(d * o, w * o, h * o);
		}

		void layoutSurrounding() {
			List surrounding = grid.getSurrounding(cell);
			for (int i = 0; i < surrounding.size(); i++) {
				layoutChild(((AggregateCell) surrounding.get(i)).getMembers());
			}
		}

		// Cells above their threshold are handled vertex by vertex, the rest as a whole
		void layoutNearby() {
			List surrounding = grid.getSurrounding(cell);
			for (int i = 0; i < surrounding.size(); i++) {
				AggregateCell other = (AggregateCell) surrounding.get(i);
				if (other.getSpread() > other.getThreshold()) {
					layoutChild(other.getMembers());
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
			layoutSlot(position.getX() - other.getCenterX(),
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
