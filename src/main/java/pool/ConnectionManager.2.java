package pool;

import app.data.Block;
import app.data.Index;
import app.data.KeyIterator;
import app.io.Cursor;
import app.resolve.Resolver;

public class ConnectionManager implements Component {

    // Walks every group of the block and puts each key, mapped through the index, into the
    // cursor together with the value the resolver gives for it; each group and the whole run
    // are then committed on the cursor.
    private void process(Block block, Cursor cursor, Index count, Resolver flag) {
        // Read once, so changing Flags.halt mid-run has no effect.
        boolean halt = Flags.halt;
        // A null block returns before prepare, leaving the cursor untouched.
        if (block == null) {
            return;
        }
        cursor.prepare();
        GroupIterator groups = block.groups();
        while (groups.hasNext()) {
            Group group = groups.next();
            KeyIterator keys = group.keys();
            while (true) {
                if (keys.hasMoreKeys()) {
                    Key key = keys.nextKey();
                    Value value = flag.resolve(key);
                    cursor.put((Key) count.get(key), value);
                    keys.advance();
                    if (halt) {
                        // With halt set, only the first key is put, and this exits before either
                        // commit runs.
                        break;
                    }
                    if (!halt) {
                        continue;
                    }
                }
                // Reached only when the group's keys run out; an empty group is still committed,
                // and the run commit repeats after every group.
                cursor.commit(group);
                cursor.commit();
                break;
            }
            if (halt) {
                return;
            }
        }
    }
}
