package app.binding;

import java.util.Comparator;

public class GroupSorter {
  private Node node;

  // Orders items by how far their rank lies above the deduper's own rank
  class Node implements Comparator {
    private Deduper deduper;
    private int[] ranks;

    public void setDeduper(Deduper deduper) {
      this.deduper = deduper;
    }

    public void setRanks(int[] ranks) {
      this.ranks = ranks;
    }

    public int compare(Object o1, Object o2) {
      Item k1 = (Item) o1;
      Item k2 = (Item) o2;
      // Both items are scored against the same base rank, so it only shifts the scores; the order
      // depends on each item's own rank alone.
      int rank = ranks[deduper.getIndex()];
      int score = ranks[k1.lookup(deduper).getIndex()]
          - rank;
      int score2 = ranks[k2.lookup(deduper).getIndex()]
          - rank;
      // Comparing rather than subtracting keeps the sign correct even when the score difference
      // would overflow an int.
      if (score < score2) {
        return -1;
      }
      if (score > score2) {
        return 1;
      }
      return 0;
    }
  }

  // Orders items by how far their rank lies below the deduper's own rank
  class Node2 implements Comparator {
    private Deduper deduper;
    private int[] ranks;

    public void setDeduper(Deduper deduper) {
      this.deduper = deduper;
    }

    public void setRanks(int[] ranks) {
      this.ranks = ranks;
    }

    public int compare(Object o1, Object o2) {
      Item k1 = (Item) o1;
      Item k2 = (Item) o2;
      int rank = ranks[deduper.getIndex()];
      // The base is subtracted the other way from Node, so this reverses Node's order:
      // higher-ranked items come first.
      int score = rank
          - ranks[k1.lookup(deduper).getIndex()];
      int score2 = rank
          - ranks[k2.lookup(deduper).getIndex()];
      if (score < score2) {
        return -1;
      }
      if (score > score2) {
        return 1;
      }
      return 0;
    }
  }
}
