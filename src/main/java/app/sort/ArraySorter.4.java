package app.sort;

import app.data.Entry;

class ArraySorter {

    // Merges the parent with each position of its run, first walking back from its start,
    // then forward from its end to the end of the run.
    private void sortRange(Node2 parent) {
        boolean flag = Flags.active;
        int count = parent.count;
        int lowest = 0;
        int size = runs[count].size();

        int startPos;
        int endPos;
        if (parent.next == null) {
            startPos = parent.start;
            endPos = parent.start + 1;
            if (flag) {
                startPos = parent.start;
                endPos = parent.start + 1;
            }
        } else {
            startPos = parent.start;
            endPos = parent.start + 1;
        }

        int slow = 0;
        int fast = 0;

        // The cursor starts at the head of the run list and is stepped forward until it reaches
        // startPos.
        Cursor loCursor = runs[count].getRuns();

        int pos = 0;
        while (true) {
            if (pos < startPos) {
                loCursor = loCursor.next();
                pos++;
                if (flag) {
                    break;
                }
                if (!flag) {
                    continue;
                }
            }
            pos = startPos;
            break;
        }

        Node2 run = null;
        Entry entry = null;
        Entry current = null;
        Entry own = null;
        int pending;

        // Walks backward from startPos down to position 0, merging the parent with each position
        // in turn.
        while (true) {
            if (pos >= lowest) {
                run = getRun(count, pos);
                entry = (Entry) loCursor.item();
                current = entry;
                own = parent.next;
                if (flag) {
                    pending = 1;
                    break;
                }
                // The parent's own next entry adds nothing to the sums, but it is still merged.
                if (current != own) {
                    slow += entry.value();
                    fast += entry.weight();
                }
                // The offset grows with the smaller of the two running sums. For example, values 3
                // and 2 with weights 1 and 4 give min(5, 5) = 5 after two steps.
                merge(parent, run, parent.offset + Math.min(slow, fast));
                pos--;
                loCursor = loCursor.previous();
                if (!flag) {
                    continue;
                }
            }
            // The sums start again at zero for the forward pass, so backward totals never reach
            // forward offsets.
            slow = 0;
            fast = 0;
            loCursor = runs[parent.count].getRuns();
            pos = 0;
            while (true) {
                if (pos < endPos - 1) {
                    loCursor = loCursor.next();
                    pos++;
                    if (flag) {
                        pending = 0;
                        break;
                    }
                    if (!flag) {
                        continue;
                    }
                }
                pos = endPos;
                pending = 0;
                break;
            }
            break;
        }

        // pending set to 1 means an entry has been fetched and still needs merging. Otherwise the
        // next position is fetched.
        while (true) {
            if (pending != 0) {
                if (current != own) {
                    slow += entry.value();
                    fast += entry.weight();
                }
                merge(parent, run, parent.offset + Math.min(slow, fast));
                pos++;
                loCursor = loCursor.next();
                if (!flag) {
                    pending = 0;
                    continue;
                }
            } else if (pos <= size) {
                run = getRun(count, pos);
                entry = (Entry) loCursor.item();
                current = entry;
                own = parent.next;
                pending = 1;
                continue;
            }
            return;
        }
    }

}
