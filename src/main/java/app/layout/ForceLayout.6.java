package app.layout;

public class ForceLayout implements Layout {

    class Node2 implements Model.Section.Scales.ScaleSource {
        double value;

        public void update() {
            // The stop flag is read once here, so a stop requested while this update runs is not
            // seen until the next call.
            boolean stopped = RunState.stopped;
            this.value = 1.0;
            Node2 node;
            scan: {
                if (entries.size() > 0) {
                    EntryCursor cursor = entries.cursor();
                    do {
                        if (!cursor.hasNext()) {
                            break;
                        }
                        node = this;
                        // When stopped, the scan is skipped and no entry is visited, but the
                        // weight reset below still runs.
                        if (stopped) {
                            break scan;
                        }
                        node.entries.visit(cursor.current());
                        cursor.advance();
                    } while (!stopped);
                }
                node = this;
            }
            // Reset the weight of every item, last one first.
            int i = node.items.length
                    - 1;
            while (i >= 0) {
                weights.set(items[i],
                        1.0);
                i--;
                // When stopped, this returns after only the last item's weight is reset, so attach
                // is skipped.
                if (stopped) {
                    return;
                }
                if (stopped) {
                    break;
                }
            }
            // This is reached only when not stopped, after every item's weight is set to 1.0.
            Model.Section.Scales.attach(owner,
                    this);
        }

        public double getValue() {
            return value;
        }
    }
}
