package app.layout;

import common.api.Deduper;
import common.api.Output;
import common.base.LayoutModel;

public class SerialWriter implements Deduper 
{
    /**
     * Stays null unless assigned elsewhere; while null, write accepts every output.
     */
    private WriterDelegate owner;
	protected Output placeholder;
	protected RandomSource target;

    protected double[] bufferA;
    protected double[] bufferB;
    protected double[] bufferC;
    protected double[] bufferD;

	protected ForceLayout[] layouts;
	private LayoutModel layout;
	private ForceLayout[] nodes;
	private int[] indices;
	private int count = 0;
	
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
	public SerialWriter(RandomSource target, double total)
	{
		// A null source is replaced with a fresh unseeded one, so target is never null after
		// construction.
		if(target == null) target = new RandomSource();
		this.target = target;
		this.total = total;
	}
	
	/* --- METHODS PUBLIC --- */
	// Accepts everything while no delegate is set, otherwise leaves the decision to the delegate.
	public boolean write(Output output)
	{
		return (this.owner == null || this.owner.write(output));
	}

}
