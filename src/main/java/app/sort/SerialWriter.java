/*
 * Runs a wrapped Deduper while the graph's left and right value providers are temporarily replaced
 * by wrappers. These wrappers raise each node's value to at least how far its labels stick out of
 * the node's layout box. process installs the wrappers, runs the delegate, then in a finally block
 * clears the stored graph and reinstates the previous providers. The setters only forward to the
 * delegate.
 */
package app.sort;

import graph.base.Element;
import graph.base.Node;
import graph.base.Options;
import graph.base.ValueProvider;
import graph.geom.Rect;
import graph.layout.Label;
import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;

public class SerialWriter
extends Deduper
{
	/**
	 * Delegate that does the actual processing and receives every forwarded setting.
	 */
	private Deduper seq;

	/**
	 * Set only while process runs; computeExtent reads it, so it is null outside a run.
	 */
	private LayoutGraph graph;

	public SerialWriter(Deduper seq)
	{
		this.seq = seq;
	}

	public void process(LayoutGraph graph, Element[] elements, ValueProvider provider)
	{
		// Wrap the registered providers so their values also cover the label extents of each node
		ValueProvider previousLeft;
		// The current providers are kept both to be wrapped and to be put back afterwards.
		Node2 leftWrapper = new Node2(previousLeft = graph.getProvider(Deduper.LEFT_KEY), true);
		ValueProvider previousRight;
		Node2 rightWrapper = new Node2(previousRight = graph.getProvider(Deduper.RIGHT_KEY), false);
		this.graph = graph;
		graph.addProvider(Deduper.LEFT_KEY, leftWrapper);
		graph.addProvider(Deduper.RIGHT_KEY, rightWrapper);
		try {
			seq.process(graph, elements, provider);
		} finally {
			// Restore the original providers
			this.graph = null;
			graph.addProvider(Deduper.LEFT_KEY, previousLeft);
			graph.addProvider(Deduper.RIGHT_KEY, previousRight);
		}
	}

	/**
	 * Returns the largest distance a label extends past the node's box on the given side, or 0
	 * with no labels; d starts at 0, so labels inside the box add nothing. Example: layout x=10
	 * width 20 and a label at x=4 width 40 give 10-4=6 on the left and 44-30=14 on the right.
	 */
	protected double computeExtent(Node node, boolean left)
	{
		int mode = Flags.mode;
		NodeLayout layout = graph.getNodeLayout(node);
		Label[] labels = graph.getLabels(node);
		if (labels != null && labels.length > 0) {
			double d = 0.0;
			int i = 0;
			while (i < labels.length) {
				Rect box = labels[i].getBox();
				if (left) {
					d = Math.max(d, layout.getX() - box.getX());
					// With a nonzero mode the left side also takes the right overhang, so the
					// example yields 14 for both sides.
					if (mode != 0) {
						d = Math.max(d, box.getX() + box.getWidth() - (layout.getX() + layout.getWidth()));
					}
				} else {
					d = Math.max(d, box.getX() + box.getWidth() - (layout.getX() + layout.getWidth()));
				}
				i++;
				// A nonzero mode examines only the first label.
				if (mode != 0) {
					break;
				}
			}
			return d;
		}
		return 0.0;
	}

	public void setOptions(Options options)
	{
		seq.setOptions(options);
	}

	public void setSpacing(double d)
	{
		seq.setSpacing(d);
	}

	public void setMargin(double d)
	{
		seq.setMargin(d);
	}

	public void setOffset(double d)
	{
		seq.setOffset(d);
	}

	public void setPadding(double d)
	{
		seq.setPadding(d);
	}

	/**
	 * Provider that forwards every lookup unchanged except getDouble.
	 */
	final class Node2
	implements ValueProvider
	{
		ValueProvider wrappedProvider;

		boolean leftSide;

		Node2(ValueProvider wrappedProvider, boolean leftSide) {
			this.wrappedProvider = wrappedProvider;
			this.leftSide = leftSide;
		}

		public Object get(Object key)
		{
			return this.wrappedProvider.get(key);
		}
		
		public boolean getBool(Object key) 
		{
			return this.wrappedProvider.getBool(key);
		}

		public double getDouble(Object key)
		{
			// The key is cast to Node for computeExtent, so double lookups need Node keys; the
			// result never falls below the wrapped value.
			return Math.max(this.wrappedProvider.getDouble(key), SerialWriter.this.computeExtent((Node) key, this.leftSide));
		}
		
		public int getInt(Object key)
		{
			return this.wrappedProvider.getInt(key);
		}
	}
}
