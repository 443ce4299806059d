package app.layout;

/**
 * The exact force model, BarLayout's fallback late in a layout: each other visible vertex pushes
 * with (charge / gap)^2 along the line between the two, the gap floored at .001.
 */
class DirectForceModel implements ForceModel {
    public Vector3 add(Vertex vertex, LayoutState state, MutableVector3 force) {
        Vector3 p = vertex.getPosition();
        for (Vertex other : vertex.getGraph().getVertices()) {
            if (other == vertex || other.isHidden()) {
                continue;
            }
            Vector3 q = other.getPosition();
            double dx = p.getX() - q.getX();
            double dy = p.getY() - q.getY();
            double dz = p.getZ() - q.getZ();
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // Two vertices on one spot give no direction, so that pair adds nothing.
            if (distance == 0.0) {
                continue;
            }
            // Overlapping vertices floor the gap at .001; charge 2 then pushes with (2/.001)^2 =
            // 4,000,000.
            double gap = Math.max(distance - (vertex.getSize() + other.getSize()), .001);
            // Dividing by distance makes (dx, dy, dz) a unit direction; only this vertex's charge
            // counts.
            double f = MathUtil.pow(vertex.getCharge() / gap, 2) / distance;
            force.add(dx * f, dy * f, dz * f);
        }
        return force;
    }
}
