package app.sort;

import store.model.Node;
import store.model.Cursor;
import store.list.RecordList;
import store.model.Chain;
import store.model.IndexMap;
import store.model.Key;
import store.model.Item;

import app.SortStrategy;

/**
 * Sorts a record list with a replaceable strategy that must never be null.
 */
public class Sorter implements Sortable {

  private SortStrategy comparator;

  public Sorter(SortStrategy aComparator) {
    // Ensure we're not assigning NULL
    if (aComparator == null)
      throw new NullPointerException();
    
    // Assign value to the instance field
    comparator = aComparator;
  }

  public void sort(RecordList list, SortParameters parameters, SortContext context) {
    // The flag is read once, so when it is set each loop below handles only its first element.
    boolean stop = SortControl.stop;
    Chain chain = new Chain();
    IndexMap indexMap = list.indexMap();
    // The strategy fills the index map and the chain, and returns how many positions it counted
    int count = comparator.count(list, indexMap, chain);
    
    // Reset the state of every counted position
    int i = 0;
    while (i < count) {
      list.setState((byte) 0, i);
      i++;
      if (stop)
        break;
    }
    
    // Put each key into the slot given by the index map
    Cursor cursor = list.cursor();
    while (cursor.hasNext()) {
      Key key = cursor.current();
      // Every key the cursor yields must have a slot index in the map filled by the strategy.
      list.slot(indexMap.getInt(key)).assign(key);
      cursor.advance();
      if (stop)
        break;
    }
    
    // Append the items collected in the chain
    Node node = chain.head();
    // With the stop flag set, this loop returns after one item and the index map is never applied.
    while (node != null) {
      list.add((Item) node.value());
      node = node.next();
      if (stop)
        return;
      if (stop)
        break;
    }
    list.apply(indexMap);
  }

  public SortStrategy getComparator() {
    return comparator;
  }

  /**
   * Replaces the strategy; a null argument is rejected and the current one kept.
   */
  public void swap(SortStrategy aComparator) {
    if (aComparator == null)
      throw new NullPointerException();
        
    comparator = aComparator;
  }
}
