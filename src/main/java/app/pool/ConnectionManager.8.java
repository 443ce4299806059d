package app.pool;

// Works out the displacement between two nodes, relaxes a connection toward its limits,
// and integrates the result back into the node.

public class ConnectionManager implements Solver {
    private double momentum;
    private double maxLimit;
    private double minLimit;

    static class Node3 {
        public double x;
        public double y;
    }

    private double computeDisplacement(ActionStepC conn, Node3 out) {
        ActionStepC peer0 = (ActionStepC) conn.peer.copy().origin();
        double ox = peer0.x - conn.x;
        double oy = peer0.y - conn.y;
        double dx = ox * 3.0;
        double dy = oy * 3.0;

        ActionStepC peer1 = (ActionStepC) conn.peer.mirror().origin();
        double mx = peer1.x - conn.x;
        double my = peer1.y - conn.y;
        dx += mx * 3.0;
        dy += my * 3.0;

        dx += conn.offsetX;
        dy += conn.offsetY;

        // jitter term
        dx += random.nextRange(-0.5, 0.5);
        dy += random.nextRange(-0.5, 0.5);

        out.x = dx;
        out.y = dy;

        return Math.sqrt(dx * dx + dy * dy);
    }

    private void relax(ActionStepC conn, Node3 disp, double scale) {
        boolean extra = Settings.extraPass;
        if (scale > 1.0E-5) {
            // Current values move into the previous slots before being overwritten; swapping the
            // order would make the previous and current displacements identical.
            conn.prevScale = conn.scale;
            conn.ay = conn.ax;
            conn.by = conn.bx;
            conn.ax = disp.x;
            conn.bx = disp.y;
            conn.scale = scale;

            // When scale is the length of disp, delta is the cosine between successive
            // displacements, within [-1, 1].
            double denom = conn.scale * conn.prevScale;
            double delta = (conn.ax * conn.ay + conn.bx * conn.by) / denom;

            // Swapping the old squared weight for the new keeps momentum equal to the running sum
            // of squared weights.
            momentum -= conn.weight * conn.weight;
            double sign = conn.lastDelta * delta;
            // Same sign as the last delta grows the weight faster: 0.45, or 0.6 with the extra
            // pass.
            if (sign > 0.0) {
                conn.weight += delta * 0.45;
                if (extra) {
                    conn.weight += delta * 0.15;
                }
            } else {
                conn.weight += delta * 0.15;
            }
            // clamp to the limits; without the extra pass, hitting the upper limit skips the lower check
            limits:
            {
                if (conn.weight > maxLimit) {
                    conn.weight = maxLimit;
                    if (!extra) {
                        break limits;
                    }
                }
                if (conn.weight < minLimit) {
                    conn.weight = minLimit;
                }
            }
            momentum += conn.weight * conn.weight;
            conn.lastDelta = delta;
        }
    }

    private void integrate(ActionStepC conn) {
        if (conn.scale > 0.0) {
            // For disp (3, 4), scale 5 and weight 2, the node moves by (1.2, 1.6).
            double factor = conn.weight / conn.scale;
            if (factor > 0.0) {
                conn.x += factor * conn.ax;
                conn.y += factor * conn.bx;
            }
        }
    }

    public Solution getSolution() {
        return solution;
    }
}
