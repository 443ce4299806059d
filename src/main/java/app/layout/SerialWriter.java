package app.layout;

import java.util.ArrayList;

import common.api.Deduper;
import common.api.Output;
import common.base.LayoutModel;

public class SerialWriter implements Deduper, Positioned
{
    /**
     * Stays null until setOwner is called; while null, write accepts every output.
     */
    private Owner owner;
	protected Output placeholder;
	protected RandomSource randomSource;

    protected double[] bufferA;
    protected double[] bufferB;
    protected double[] bufferC;
    protected double[] bufferD;

	protected ForceLayout[] layouts;
	private LayoutModel layout;
	private ForceLayout[] forceNodes;
	protected Deduper[] nodes;
	private int[] indices;
	private int index = 0;
	
	private LayoutState state;

	private ForceLayout[] items;
	private double[] weights;
	private double total;
	
	private static final boolean ENABLED = true;
	private static final boolean DEBUG = false;
	
	/* --- CONSTRUCTOR PUBLIC --- */
	public SerialWriter(double total)
	{
		// The fixed seed 42 makes instances built this way produce a repeatable random sequence.
		this(new RandomSource(42L), total);
	}
	public SerialWriter(RandomSource randomSource, double total)
	{
		// A null source is replaced with a fresh unseeded one, so randomSource is never null after
		// construction.
		if(randomSource == null) randomSource = new RandomSource();
		this.randomSource = randomSource;
		this.total = total;
	}
	
	/* --- METHODS PUBLIC --- */
	// Accepts everything while no delegate is set, otherwise leaves the decision to the delegate.
	public boolean write(Output output)
	{
		return (this.owner == null || this.owner.write(output));
	}


	protected double[] xs;
	protected double[] ys;

	protected void reverseCopy() {
		// The flag is read once, so a change during the loop is not seen.
		final boolean cancelled = Options.cancelled; // local cache
		for (int i = nodes.length - 1; i >= 0 ; i--){
			xs[i] = layout.getX(nodes[i]);
			ys[i] = layout.getY(nodes[i]);
			if (cancelled) break;
		}	
	}

	/**
	 * Randomly nudges nodes that share a position with another node,
	 * repeating until no two nodes coincide.
	 */
	private void clusterNodes() {
		final boolean cancelled = Options.cancelled; // local cache
		// Initial capacity, e.g. 80 nodes gives 20.
		ArrayList<Deduper> same = new ArrayList<Deduper>((nodes.length / 8) + 10);
		do {
			same.clear();
			rescan:
			while (true) {
				int from = -1;
				boolean scanned = true;
				for (int i = nodes.length - 1; i >= 0 ; i--){
					if (cancelled) {
						// interrupted before scanning: nudge only what was found so far
						from = same.size() - 1;
						scanned = false;
						break;
					}
					for (int j = i -1; j >= 0; j--){
						double dist = Math.sqrt(
							( (xs[i]-xs[j]) *(xs[i]-xs[j]) ) +
							( (ys[i]-ys[j]) *(ys[i]-ys[j]) )
						);
						// Distance is zero only when both coordinates match exactly. The inner
						// break adds each node at most once, and only the higher-index node of a
						// pair.
						if (dist <= 0) {
							same.add(nodes[i]);
							break;
						}					
						if (cancelled) break;
					}
					if (cancelled) break;
				}
				if (scanned) {
					from = same.size() - 1;
				}
				for (int j = from; j>=0; j--){
					Deduper n = same.get(j);
					// Relies on getIndex matching the node's slot in xs and ys.
					int i = n.getIndex();
					xs[i] += randomSource.randomBetween(-1.0, 1.0);
					ys[i] += randomSource.randomBetween(-1.0, 1.0);
					if (cancelled) continue rescan;
				}
				break;
			}
		} while (!same.isEmpty());
	}

	public Owner getOwner() {
		return owner;
	}

	public void setOwner(Owner owner) {
		this.owner = owner;
	}

	/**
	 * The writer's own slot in the node arrays.
	 */
	public int getIndex() {
		return index;
	}

}
