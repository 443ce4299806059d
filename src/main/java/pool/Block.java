package pool;

/**
 * An entry of a block grid: a centre with the reach it keeps paths at, the cell it belongs to, and
 * the stamp of the last search that saw it.
 */
public class Block {
    /**
     * A search whose stamp equals this one has already seen this block.
     */
    public int visitId;
    public int cell;
    public double x;
    public double y;
    public double reach;
}
