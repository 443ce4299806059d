package app.chain;

import core.queue.Queue2;

public class BufferedStringWriter implements Sequence {

    int position;

    // calls advance once for each step between the current tail length and the requested one
    public void process(Deduper buffer, int requested) {
        int flag = Config.flag;
        Queue2 queue = (Queue2) queues.get(buffer);
        int currentPosition = ((Segment) ((Queue2) activeQueues.get(buffer)).last()).getLength();

        // Each pass raises currentPosition by one, so from length 3 to requested 7 advance runs
        // four times; a requested value at or below the tail length runs none.
        while (requested > currentPosition) {
            advance(buffer);
            currentPosition++;
            // A nonzero Config.flag stops the loop after the first pass.
            if (flag != 0) {
                break;
            }
        }
    }

    // returns the public view of the current node, creating it first while the current one is empty
    public Deduper createDeduper() {
        int flag = Config.flag;
        Object state;
        while (true) {
            // A nonzero flag returns the freshly created state instead of checking again.
            if (((Node2) node.current()).isEmpty()) {
                state = node.create();
                if (flag != 0) {
                    break;
                }
                continue;
            }
            state = node.current();
            break;
        }
        return ((Node2) state).toPublic();
    }

    public void reset() {
        node.clear();
        position = 0;
    }
}
