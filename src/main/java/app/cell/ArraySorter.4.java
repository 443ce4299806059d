package app.cell;

import core.data.NodeData;

public class ArraySorter extends BaseSorter {
	private boolean flag;
	private Object cache;
	/**
	 * 算子粒度
	 */
	private double threshold = 40.0;
	/**
	 * 加权系数
	 */
	private double weight = 0.5;
	/**
	 * 控制系数
	 */
	private double ratio = 0.3;
	/**
	 * 负荷
	 */
	private int count;
	/**
	 * Identity key: only this exact instance matches, never an equal object.
	 */
	public static final Object marker = new Object();

	/**
	 * Returns null when the type's registry already holds an entry for the space;
	 * otherwise creates a new node and attaches it to the owner.
	 */
	public Node createNode(Space space, CellType type, NodeData node) {
		// The lookup key is the shared static marker, so every ArraySorter reads the same registry
		// slot of a type; replacing marker with a per-instance object would stop this duplicate
		// check from seeing other sorters' entries.
		Registry registry = type.lookup(marker);
		if (registry != null && registry.get(space) != null) {
			return null;
		}
		// The node is attached to owner only after the duplicate check, so a space already
		// registered never gets a second attached node.
		Node2 link = new Node2(space, type, node);
		link.attach(owner);
		return link;
	}

	public BaseSorter.Node2 getLink() {
		return link;
	}

	public void setLink(BaseSorter.Node2 link) {
		this.link = link;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public Object getCache() {
		return cache;
	}

	public double getThreshold() {
		return threshold;
	}

	public void setThreshold(double threshold) {
		this.threshold = threshold;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public double getRatio() {
		return ratio;
	}

	public void setRatio(double ratio) {
		this.ratio = ratio;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	static class ActionStepC {
		private int index;
		private Node3 node;
		/**
		 * Each step gets its own SortState, so steps never share state.
		 */
		private SortState state = new SortState();
		private double left;
		private double right;
		private double mid;
		private double top;

		ActionStepC(int index, Node3 node) {
			this.node = node;
			this.index = index;
		}
	}
}
