package chain;

import model.graph.Node2;

public class BufferedStringWriter implements StringSink {

    // Stores both nodes under the same target key.
    private void register(Node2 first, Node2 second, Target target) {
        owner.put(target, first);
        sink.put(target, second);
    }

    public void write(Target target, int position) {
        int flag = Guard.state;
        Node2 entry = (Node2) sink.get(target);
        int count = ((Container) ((Node2) owner.get(target)).getContainer()).interfaceValue();
        // Writes count minus position characters, e.g. count 5 and position 2 gives three; nothing
        // is written when position is already at or past count.
        while (position < count) {
            writeChar(target);
            count--;
            // Guard.state is read once before the loop, so a nonzero value limits this call to a
            // single character.
            if (flag != 0) {
                break;
            }
        }
    }

    public int read(Target target) {
        return ((Container) ((Node2) owner.get(target)).getContainer()).interfaceValue();
    }
}
