package app.cell;

import app.frame.Frame;

public class ArraySorter extends SorterBase {

  private int state;

  private boolean isDone() {
    return state == 1;
  }

  // Each phase raises slot flags on the rank according to the cursor's current case;
  // a cleared ok flag stops the sequence before the frame is finished.
  private void step(Frame frame, byte phase, Options options) {
    // ok is read once here, so every check below sees the same value for the whole call.
    boolean ok = SorterBase.ok;
    // While state is 0, nothing is flagged and the frame is not finished.
    if (state == 0) {
      return;
    }
    // A frame without a handle is left unfinished.
    if (frame.getHandle() == null) {
      return;
    }

    Cursor cursor = readCursor(frame);
    RankTable.RankComparator rank = createRank(frame, options);

    update: {
      lastPass: {
        middlePass: {
          // Phases enter the chain at different points and then run through to the end: 0 starts
          // at the first stage, 1 at the second, 2 at the third, and 3 at the last. Any other
          // phase only finishes the frame.
          switch (phase) {
            case 0:
              firstNew: {
                firstClass: {
                  // Each stage calls nextCase() again, so phase 0 can consume up to four cursor
                  // cases.
                  switch (cursor.nextCase()) {
                    case 2:
                      break firstClass;
                    case 4:
                      break;
                    case 8:
                      break firstNew;
                    default:
                      if (ok) {
                        break;
                      }
                      // When ok is clear, every break to update still reaches finish().
                      break update;
                  }
                  rank.flagObject(0, true);
                  if (!ok) {
                    break update;
                  }
                }
                rank.flagClass(0, true);
                rank.flagNew(0, true);
                if (!ok) {
                  break update;
                }
              }
              // After cases 2 and 4, this raises the new flag on slot 0 a second time.
              rank.flagNew(0, true);
              if (ok) {
                break;
              }
              break update;
            case 1:
              break;
            case 2:
              break middlePass;
            case 3:
              break lastPass;
            default:
              break update;
          }
          secondNew: {
            secondClass: {
              switch (cursor.nextCase()) {
                // The break here only leaves the switch, so case 1 also goes on to the class, new
                // and string flags below.
                case 1:
                  rank.flagString(1, true);
                  if (ok) {
                    break;
                  }
                  break update;
                case 2:
                  break secondClass;
                case 8:
                  break secondNew;
                default:
                  break;
              }
              if (!ok) {
                break update;
              }
            }
            rank.flagClass(0, true);
            if (!ok) {
              break update;
            }
          }
          rank.flagNew(0, true);
          rank.flagString(1, true);
          if (!ok) {
            break update;
          }
        }
        thirdNew: {
          thirdClass: {
            switch (cursor.nextCase()) {
              case 1:
                rank.flagString(0, true);
                rank.flagNew(1, true);
                if (ok) {
                  break;
                }
                break update;
              case 2:
                break thirdClass;
              case 4:
                break;
              default:
                // Any case other than 1, 2 or 4 skips straight to the final new flag on slot 1.
                break thirdNew;
            }
            rank.flagObject(1, true);
            if (!ok) {
              break update;
            }
          }
          rank.flagClass(0, true);
          rank.flagNew(1, true);
          if (!ok) {
            break update;
          }
        }
        rank.flagNew(1, true);
        if (!ok) {
          break update;
        }
      }
      lastObject: {
        switch (cursor.nextCase()) {
          case 1:
            rank.flagString(0, true);
            if (ok) {
              break;
            }
            break update;
          case 2:
            break lastObject;
          case 4:
            break;
          default:
            // An unknown case here finishes the frame without the class flag.
            break update;
        }
        rank.flagObject(0, true);
        rank.flagString(1, true);
        if (!ok) {
          break update;
        }
      }
      rank.flagClass(0, true);
    }
    frame.finish();
  }
}
