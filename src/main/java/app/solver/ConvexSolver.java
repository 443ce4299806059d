package app.solver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ConvexSolver {

  private double accumulated = 0.0;
  private ArrayList pending = new ArrayList<>();
  private List rows = new ArrayList<>();
  private Offset delegate;
  private final LinkList constraints = new LinkList();

  // Passes the shift on to the delegate, adds it to the non-NaN entries that follow each row's
  // total index and takes it off every constraint.
  public void shift(double pushAmount) {
    // The flag is read once, so a change during the call has no effect on it.
    boolean stopEarly = RuntimeFlags.stopEarly;
    // A zero shift skips the delegate as well.
    if (pushAmount == 0) {
      return;
    }
    if (delegate != null) {
      delegate.offsetBy(pushAmount);
    }
    Iterator it = rows.iterator();
    rowLoop:
    while (true) {
      boolean hasNext = it.hasNext();
      entryLoop:
      while (hasNext) {
        ActionStepC[] row = (ActionStepC[]) it.next();
        // Entries up to and including the total index stay unchanged: total 2 in a row of 5 shifts
        // indices 3 and 4.
        int i = total(row) + 1;
        do {
          // Reaching the row end re-checks the iterator, which also resets hasNext.
          if (i >= row.length) {
            continue rowLoop;
          }
          ActionStepC entry = row[i];
          // hasNext is reused as the NaN flag, so NaN entries keep their value.
          hasNext = Double.isNaN(entry.weight);
          if (stopEarly) {
            continue entryLoop;
          }
          if (!hasNext) {
            entry.weight += pushAmount;
          }
          i++;
        } while (!stopEarly);
        break;
      }
      Link constraint = constraints.first();
      while (constraint != null) {
        ((Node3) constraint.value()).scale -= pushAmount;
        constraint = constraint.next();
        if (stopEarly) {
          break;
        }
      }
      return;
    }
  }

  // The index of the row's total: its largest weight, NaN entries aside; -1 for a row without one.
  private int total(ActionStepC[] row) {
    int index = -1;
    for (int i = 0; i < row.length; i++) {
      if (!Double.isNaN(row[i].weight) && (index < 0 || row[i].weight > row[index].weight)) {
        index = i;
      }
    }
    return index;
  }
}
