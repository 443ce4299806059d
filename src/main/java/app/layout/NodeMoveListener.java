/*
 * Listener told when a node moves, through an event that holds the node's info and its centre and
 * size from before the move.
 */
package app.layout;

public interface NodeMoveListener {
    void nodeMoved(NodeMoveListener.Event event);

    /**
     * A node's move, with its place and size before and after.
     */
    class Event {
        private final NodeInfo source;
        private final double oldX;
        private final double oldY;
        private final double oldSize;

        /**
         * The old values are copied here, before moveNode changes the info.
         */
        public Event(NodeInfo source, double oldX, double oldY, double oldSize) {
            this.source = source;
            this.oldX = oldX;
            this.oldY = oldY;
            this.oldSize = oldSize;
        }

        public NodeInfo getSource() {
            return source;
        }

        public double getOldX() {
            return oldX;
        }

        public double getOldY() {
            return oldY;
        }

        public double getOldSize() {
            return oldSize;
        }

        /**
         * Reads the info live, so this gives the centre after the move, and after any later move
         * if the event is kept.
         */
        public double getX() {
            return source.getX();
        }

        public double getY() {
            return source.getY();
        }

        public double getSize() {
            return source.getSize();
        }
    }
}
