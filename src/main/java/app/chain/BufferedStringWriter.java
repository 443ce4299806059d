package app.chain;

import core.ChainContext;
import core.ChainElement;
import core.LinkedNodeList;
import core.NodeBuffer;

public class BufferedStringWriter
        implements ChainWriter {
    LinkedNodeList nextNode;
    LinkedNodeList classValue;
    ChainContext returnValue;
    NodeBuffer buffer;
    int size;

    public BufferedStringWriter(ChainContext context) {
        returnValue = context;
        // Both lists come from the context passed in.
        nextNode = context.newNodeList();
        classValue = context.newNodeList();
        buffer = new NodeBuffer();
        size = 0;
    }

    /**
     * Delegates with a null linked element, so this form behaves as the five-argument form with no
     * linked element.
     */
    public BufferedStringWriter(ChainContext context,
            ChainElement element,
            int start, int end) {
        this(context,
                element,
                start, end, null);
    }

    public BufferedStringWriter(ChainContext context,
            ChainElement element,
            int start, int end,
            ChainElement linked) {
        // Runs the context constructor first, so the node lists and buffer exist and size is zero
        // before initialize sees the element and range.
        this(context);
        // the linked element may be null
        initialize(element,
                start, end,
                linked);
    }
}
