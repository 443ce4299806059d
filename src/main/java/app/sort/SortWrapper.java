package app.sort;

import core.data.SortInput;
import core.data.SortNode;
import core.data.SortResult;
import core.model.SortElement;

/**
 * Implementation of a Sorter wrapper.
 * Passes every call on to the wrapped Sorter.
 * */
class SortWrapper implements Sorter.Delegate {
   private Sorter.Delegate delegate;
   private SortElement[] cache;


    /**
     * Create new sort wrapper.
     * @param delegate sorter that receives every call
     * */
   public SortWrapper(Sorter.Delegate delegate) {
      // A null delegate is accepted here and only fails later, on the first forwarded call.
      this.delegate = delegate;
    }

    /**
     * Lazily creates the four-element cache array.
     * @return the cached array
     * */
    public SortElement[] cache() {
          // The array is created on the first call and the same instance is returned afterwards,
          // so callers share and can modify it; calls from several threads without outside locking
          // may each create their own array.
          if (cache == null) {
            // Slots start as null until a caller fills them; the size is fixed at four.
            cache = new SortElement[4];
            }
       return cache;
    }

    /**
     * Passes the input to the delegate.
     * @param sortInput input to sort
     * */
    @Override
    public void sort(SortInput sortInput) {
        // No copying or checking happens here, so the delegate alone decides how the input is
        // treated.
        delegate.sort(sortInput);
    }

    /**
     * Returns the delegate's result.
     * @return result from the delegate
     */
    public SortResult sortAll() {
        return delegate.sortAll();
    }

    /**
     * Returns the delegate's item for an index.
     *
     * @param i index passed to the delegate
     * @return item at respective index
     */
    public SortItem toString(int i) {
        // Despite its name this takes an index and returns the delegate's item, not a string.
        return delegate.toString(i);
    }

    /**
     * Returns the delegate's double for an index.
     *
     * @param i index passed to the delegate
     * @return value at respective index
     */
    public double toDouble(int i) {
        return delegate.toDouble(i);
    }

    public SortNode newInstance() {
        return delegate.newInstance();
    }

    /**
     * Returns the delegate's item for an index.
     *
     * @param i index passed to the delegate
     * @return item at respective index
     */
    public SortItem toInt(int i) {
        return delegate.toInt(i);
    }

    @Override
    public double newValue(int i) {
        return delegate.newValue(i);
    }


    /**
     * Returns the delegate's item for an index.
     *
     * @param i index passed to the delegate
     * @return item at respective index
     */
    public SortItem toClass(int i) {
        return delegate.toClass(i);
    }

    /**
     * Returns the delegate's double for an index.
     *
     * @param position index passed to the delegate
     * @return value at respective index
     */

    public double sortSuper(int position) {
        return delegate.sortSuper(position);
    }

    /**
     * Returns the delegate's int for an index.
     *
     * @param i index passed to the delegate
     * @return value at respective index
     */
    public int sortVoid(int i) {
        return delegate.sortVoid(i);
    }
}
