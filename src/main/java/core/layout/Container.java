package core.layout;

/**
 * What holds layout nodes and is updated for a cell.
 */
public interface Container {
    /**
     * Called by a held layout node through Node.updateParent.
     */
    void update(Cell cell);
}
