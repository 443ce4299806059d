package app.layout;

public class ForceLayout implements Cost {

    protected double xs[];
    protected double ys[];
    protected double zs[];
    protected double ws[];

    class Node2 implements engine.Layout.Pass.Relaxer {
        double maxDelta;
        public void relax(Object opt1, Object opt2) {
            boolean weight=ForceLayout.weight;
            ActionStepC opt1s=((ActionStepC)opt1);
            ActionStepC opt2s=((ActionStepC)opt2);
            Edge edge=graph.getEdge(nodes[opt1s.index], nodes[opt2s.index]);

            int i=opt1s.index;
            int a=opt2s.index;

            double dx=xs[a]-xs[i];
            double dy=ys[a]-ys[i];
            double yi=zs[i];
            double y_i=ws[i];
            double y_j=zs[a];
            double yj=ws[a];

            double xd=Math.sqrt(dx*dx+dy*dy); // distance between i and a

            double delta;
            // Labeled block: when weight is off, the dx==0 result is kept by breaking out. When
            // weight is on, control falls through and the dy==0 or else branch overwrites delta.
            computed: {
                if (dx==0) {
                    delta=(y_i+yj)/(2*xd);
                    if (!weight) break computed;
                    engine.stats.Counters.overlapCount++;
                }
                if (dy==0)  {
                    delta=(yi+y_j)/(2*xd);
                    if (weight) {
                        double kRatio=dy/dx;
                        double xj=Math.min(Math.abs((y_i+yj)/(kRatio*2)),(yi+y_j)*0.5);
                        delta=Math.sqrt(xj*xj+xj*xj*kRatio*kRatio)/xd;
                    }
                }
                else {
                    // xj is the smaller of two half-sums, applied along x. delta is the length of
                    // that piece along the line from i to a, divided by the distance. Example:
                    // dx=3, dy=4, y_i+yj=8, yi+y_j=10 gives xj=min(3,5)=3, length 5, delta=1.
                    double kRatio=dy/dx;
                    double xj=Math.min(Math.abs((y_i+yj)/(kRatio*2)),(yi+y_j)*0.5);
                    delta=Math.sqrt(xj*xj+xj*xj*kRatio*kRatio)/xd;
                }
            }

            // collect max offsets for both nodes
            if (nodeDeltas.getDouble(nodes[i])<delta) nodeDeltas.setDouble(nodes[i], delta);
            // Each node keeps the largest delta over all its relaxed pairs.
            if (nodeDeltas.getDouble(nodes[a])<delta) nodeDeltas.setDouble(nodes[a], delta);
            if (delta>this.maxDelta) this.maxDelta=delta;

            // Each edge keeps only the delta from its latest relax call.
            edgeDeltas.setDouble(edge, delta);
        }
    }

}
