package app.layout3;

public class Nodes {
    /**
     * A node callback for a shape of its own, made with the default size.
     */
    public static class DefaultNode extends PolygonShape.Node2 {
        public DefaultNode() {
            // Each default node gets a new polygon shape of its own.
            super(new PolygonShape());
        }
    }
}
