/*
 * Declares pool operations: create slots, grow or shrink by parent, and copy.
 */
package app.sort;

public interface Pool {

    public int create();
    public Slot create(int root);
    public Slot grow(byte value, int parent);
    public void shrink( int parent );
    public Pool copy();
 }
