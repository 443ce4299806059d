package pool;

/**
 * A diagram, whose content is a graph of items with bounds.
 */
public interface Diagram {

    interface Content {

        interface Graph {
            int itemCount();

            ItemCursor items();

            /**
             * Gives the box of one item of this graph.
             */
            ItemBounds boundsOf(Item item);
        }
    }
}
