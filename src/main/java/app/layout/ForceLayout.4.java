package app.layout;

import engine.shape.Placement;
import engine.shape.Region;
import engine.tasks.RegionTasks;

public class ForceLayout implements Bounded {

    protected double[] x;
    protected double[] y;
    protected double[] width;
    protected double[] height;


    class Node2 implements RegionTasks.ActionStepC {
        double size;

        // Queues the bounds of every element, last one first, with each center moved to its top-left corner.
        Node2(Region startX, LinkedNodeList[] childNodes, Anchor startY, Placement startWidth) {
            boolean distributed = LayoutFlags.stopEarly;
            steps = new StepQueue();
            placement = startWidth;
            // With an empty x array nothing is queued; width, height and y must be at least as
            // long as x.
            int i = ForceLayout.this.x.length - 1;
            while (i >= 0) {
                // Converts a center to a top-left corner, for example x=10 and width=4 give a left
                // edge of 8.
                Rect bounds = new Rect(ForceLayout.this.x[i] - ForceLayout.this.width[i] / 2.0,
                        ForceLayout.this.y[i] - ForceLayout.this.height[i] / 2.0,
                        ForceLayout.this.width[i],
                        ForceLayout.this.height[i]);
                steps.enqueue(new ActionStepB(i, bounds));
                i--;
                // When stopEarly is set, only the last element is queued, and this return skips
                // assigning nodeLists, anchor and region.
                if (distributed) {
                    return;
                }
                if (distributed) {
                    break;
                }
            }
            nodeLists = childNodes;
            anchor = startY;
            region = startX;
        }

    }
}
