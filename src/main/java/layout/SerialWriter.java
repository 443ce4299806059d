/*
 * Spreads apart the layout around each connected part of the graph whose edges carry a factor
 * above 1. solve scans the nodes array from its end. From each unvisited node that has edges, it
 * walks the node's part over both in- and out-edges, recording the part's bounding box and its
 * largest edge factor. It then moves every coordinate in xs and ys radially away from the part's
 * centre: points near the centre are multiplied by the factor, and the push eases off to none past
 * a limit. Visit state is shared across passes through stamps and mark; xs, ys and stamps are
 * indexed by Node.index().
 */
package layout;

import java.util.ArrayDeque;

import graph.base.Edge;
import graph.base.Node;
import graph.data.ValueSource;

public class SerialWriter implements Layouter {

  /**
   * Holds, for each node index, the mark of the last pass that reached that node.
   */
  private int[] stamps;
  private int mark = 0;
  
  /**
   * Added twice into the candidate outer radius of the spread.
   */
  private double padding;

  protected double xs[];
  protected double ys[];

  private Node[] nodes;
  /**
   * Reused as a stack by push and pop, so parts are walked depth-first.
   */
  private final ArrayDeque<Node> queue = new ArrayDeque<>();

  private void solve(ValueSource factors) {
    // The notes below follow the path taken when this flag is false; when it is true, several
    // loops exit or restart early.
    boolean flag = ControlFlags.alternate;
    // Bumping the mark makes every stamp from earlier passes count as unvisited, so the stamps
    // array never needs clearing between passes.
    this.mark++;
    // Nodes are scanned from last to first, and each unvisited node with nonzero degree starts a
    // new part.
    int i = nodes.length - 1;
    l1: while (true) {
      int state = i;
      l2: while (state >= 0) {
        Node node = nodes[i];
        int index = node.index();
        int stamp = this.stamps[index];
        int currentMark = this.mark;
        l3: while (stamp != currentMark && node.degree() != 0 && node.degree() != 0) {
          queue.push(node);
          // A node is stamped when it is pushed, so during one pass each node enters the queue at
          // most once.
          this.stamps[index] = this.mark;
          double maxX;
          double minX = maxX = this.xs[index];
          double maxY;
          double minY = maxY = this.ys[index];
          double maxFactor = 1.0;
          // walk the connected part, tracking its bounds and the largest factor on its edges
          l4: while (!queue.isEmpty()) {
            Node current = queue.pop();
            double px = this.xs[current.index()];
            double py = this.ys[current.index()];
            l5: {
              // A value that raises the maximum cannot also lie below the minimum, since minX
              // never exceeds maxX, so the min check is skipped.
              if (px > maxX) {
                maxX = px;
                if (!flag) {
                  break l5;
                }
              }
              if (px < minX) {
                minX = px;
              }
            }
            l6: {
              if (py > maxY) {
                maxY = py;
                if (!flag) {
                  break l6;
                }
              }
              if (py < minY) {
                minY = py;
              }
            }
            Edge outEdge = current.firstOutEdge();
            while (outEdge != null) {
              Node target = outEdge.target();
              int targetIndex = target.index();
              stamp = this.stamps[targetIndex];
              currentMark = this.mark;
              if (flag) {
                continue l3;
              }
              if (stamp != currentMark) {
                this.stamps[targetIndex] = this.mark;
                queue.push(target);
                // The factor is read only for the edge that first reaches a node, so edges leading
                // to already-visited nodes add nothing to maxFactor.
                double factor = factors.getDouble(outEdge);
                if (factor > maxFactor) {
                  maxFactor = factor;
                }
              }
              outEdge = outEdge.nextOutEdge();
              if (flag) {
                break;
              }
            }
            Edge inEdge = current.firstInEdge();
            do {
              if (inEdge == null) {
                // An exhausted in-edge list ends this node and moves on to the next queued one.
                continue l4;
              }
              Node source = inEdge.source();
              int sourceIndex = source.index();
              stamp = this.stamps[sourceIndex];
              currentMark = this.mark;
              if (flag || flag) {
                continue l3;
              }
              if (stamp != currentMark) {
                this.stamps[sourceIndex] = this.mark;
                queue.push(source);
                double factor = factors.getDouble(inEdge);
                if (factor > maxFactor) {
                  maxFactor = factor;
                }
              }
              inEdge = inEdge.nextInEdge();
            } while (!flag);
            break;
          }
          // spread the nodes of this part away from its centre by the largest factor
          if (maxFactor > 1.0) {
            // A thin box is widened by 0.25 on each side; for example, x values from 0 to 2 become
            // -0.25 to 2.25.
            if (maxX - minX < 5.0) {
              maxX += 0.25;
              minX -= 0.25;
            }
            if (maxY - minY < 5.0) {
              maxY += 0.25;
              minY -= 0.25;
            }
            double radius = Math.sqrt((maxX - minX) * (maxX - minX) + (maxY - minY) * (maxY - minY)) * 0.5;
            // Distances are measured with dy divided by this height-to-width ratio (clamped to
            // 0.2..5), so the zones are ellipses matching the box.
            double aspect = Math.min(5.0, Math.max((maxY - minY) / (maxX - minX), 0.2));
            double outerRadius = Math.min(radius * 1.5,
                radius * 1.05 + radius + 20.0
                + this.padding
                * 2.0);
            // For example, a maxFactor of 2 gives a scale of 2.02.
            double scale = maxFactor * 1.01;
            double centerX = (maxX + minX) * 0.5;
            double centerY = (maxY + minY) * 0.5;
            System.out.println(new StringBuffer().append("scaling ").append(centerX).append(" ").append(centerY)
                .append(" ").append(scale).toString());
            // This is how far the middle zone moves a point that sits at outerRadius: scale·R −
            // curvature·(R−r)² simplifies to R + (scale−1)(R+r)/2.
            double excess = (scale - 1.0) * (0.5 * (radius + outerRadius));
            // With this curvature, the middle zone's slope, scale − 2·curvature·(d−r), falls to
            // exactly 1 at outerRadius.
            double curvature = (scale - 1.0) / (2.0 * (outerRadius - radius));
            double transition = Math.sqrt(excess / curvature);
            double limit;
            double tailCurvature;
            // When absorbing the excess would need an average slope above 0.025, the transition is
            // rebuilt around that fixed slope: outerRadius moves out by shift, and the transition
            // is lengthened to take up the remaining excess.
            if (excess / transition > 0.025000000000000022) {
              double slope = 0.025000000000000022;
              double shift = slope / (2.0 * curvature);
              transition = 2.0 * (excess - curvature * shift) / slope;
              outerRadius += shift;
              limit = outerRadius + transition;
              tailCurvature = slope / (2.0 * transition);
              if (flag) {
                limit = outerRadius + transition;
                outerRadius += transition / 2.0;
                tailCurvature = curvature;
              }
            } else {
              limit = outerRadius + transition;
              outerRadius += transition / 2.0;
              tailCurvature = curvature;
            }
            // This is the middle-zone formula evaluated at the updated outerRadius, so the tail
            // starts where the middle zone ends.
            double offset = scale * outerRadius - curvature * (outerRadius - radius) * (outerRadius - radius);
            // Every entry of xs and ys is visited, not only the nodes of the current part.
            int k = this.xs.length
                - 1;
            do {
              if (k < 0) {
                break;
              }
              double dx = this.xs[k]
                  - centerX;
              double dy = (this.ys[k]
                  - centerY) / aspect;
              double dist = Math.sqrt(dx * dx + dy * dy);
              // A point exactly at the centre gets state 0 and is left in place, which avoids
              // dividing by a zero dist.
              state = dist > 0.0 ? 1 : dist == 0.0 ? 0 : -1;
              if (flag) {
                continue l2;
              }
              l9: {
                if (state != 0) {
                  if (dist < radius) {
                    double newDist = dist * scale;
                    this.xs[k] = centerX
                        + dx * newDist / dist;
                    this.ys[k] = centerY
                        + aspect * dy * newDist / dist;
                    if (!flag) {
                      break l9;
                    }
                  }
                  if (dist < outerRadius) {
                    double newDist = dist * scale - (dist - radius) * (dist - radius) * curvature;
                    this.xs[k] = centerX
                        + dx * newDist / dist;
                    this.ys[k] = centerY
                        + aspect * dy * newDist / dist;
                    if (!flag) {
                      break l9;
                    }
                  }
                  // Points at or beyond limit keep their position.
                  if (dist < limit) {
                    double newDist = offset + (dist - outerRadius) * 0.975
                        + (dist - outerRadius) * (dist - outerRadius) * tailCurvature;
                    this.xs[k] = centerX
                        + dx * newDist / dist;
                    this.ys[k] = centerY
                        + aspect * dy * newDist / dist;
                  }
                }
              }
              k--;
            } while (!flag);
          }
          // Leaves l3 after one part has been walked and spread.
          break;
        }
        i--;
        if (flag) {
          return;
        }
        // Restarting l1 resets state from i, replacing the sign value written during scaling.
        continue l1;
      }
      // Reached once i drops below zero.
      return;
    }
  }
}
