package app.cell;

import model.chain.ItemCursor;
import model.chain.ItemSet;
import model.chain.ListNode;

public class Integrator
        extends Function {

    // For each item, walks its outline forward and then backward from the first
    // vertex and adds up the angles of the slopes at which the two walks stop.
    protected double integrate(ItemSet items) {

        // The flag is read once, so a change made during the call is not seen until the next call.
        boolean done = Flags.done;
        double x;
        double result = 0.0;

        prepare(items);

        ItemCursor cursor = items.cursor();

        while (cursor.hasNext()) {

            Node3 node = toNode(cursor.next().payload());

            // The walks measure slopes from the point (-lower, upper) to each vertex.
            double a = -node.lower;
            double b = node.upper;

            LinkedNodeList slopes = node.nodes;

            double value = 0.0;
            // x starts at 1.0, above value, so the forward walk always takes at least one step.
            x = value + 1.0;

            if (done) {
                // When the flag is set, the call returns 1.0 before any angle is added.
                return x;
            }

            ListNode link = slopes.first();
            Vertex current = (Vertex) link.value();

            while (true) {
                // The walk advances while the slope to the reference point exceeds the last edge
                // slope, and stops at the first vertex where it does not.
                if (x > value) {
                    Vertex previous = current;
                    link = slopes.next(link);
                    current = (Vertex) link.value();
                    value = (current.y() - previous.y()) / (current.x() - previous.x());
                    x = (previous.y() - b) / (previous.x() - a);

                    if (done) {
                        break;
                    }
                    if (!done) {
                        continue;
                    }
                }

                node.startAngle = -Angles.fromRadians(Math.atan(x));
                value = 0.0;
                // x starts at -1.0, below value, so the backward walk always takes at least one
                // step.
                x = value - 1.0;
                link = slopes.first();
                break;
            }

            Vertex anchor = (Vertex) link.value();

            while (true) {
                // Vertices sharing the first vertex's x are skipped before the backward walk.
                if (((Vertex) link.next().value()).x() == anchor.x()) {
                    link = link.next();
                    anchor = (Vertex) link.value();

                    if (done) {
                        break;
                    }
                    if (!done) {
                        continue;
                    }
                }

                while (true) {
                    if (x < value) {
                        Vertex previous = anchor;
                        link = slopes.previous(link);
                        anchor = (Vertex) link.value();
                        value = (anchor.y() - previous.y()) / (anchor.x() - previous.x());
                        x = (previous.y() - b) / (previous.x() - a);

                        if (done) {
                            break;
                        }
                        if (!done) {
                            continue;
                        }
                    }

                    node.endAngle = Angles.fromRadians(Math.atan(x));

                    result += node.startAngle + node.endAngle;

                    // The vertex where the backward walk stopped is marked.
                    link.mark();
                    break;
                }
                break;
            }

            if (done) {
                break;
            }
        }

        return result;
    }
}
