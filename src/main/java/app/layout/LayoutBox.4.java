package app.layout;

import java.util.ArrayList;
import java.util.List;

public class LayoutBox implements Simulated {
    public static final double DAMPING = 0.9;
    protected int phase = 0;
    private int dedups;
    private int dedupSize;
    private double dedupBase;
    private double dedupModulo;
    private List steps = new ArrayList<>();
    public static int flag;

    /***
     * Sums the weights of all dedupers of the graph, and their squares, and
     * accumulates their scales and the per-axis squares of those scales.
     */
    private void simulate(){
        // The flag is read once, so a change to it during the loop has no effect on this pass.
        int ones = flag;
        dedups = graph.nodeCount();
        dedupBase = 0.0;
        dedupModulo = 0.0;
        solver.reset();
        squares.reset();
        DeduperIterator iterator = graph.nodes();
        while(iterator.hasNext()){
            Deduper deduper = iterator.current();
            ActionStepC step = (ActionStepC) cache.get(deduper);
            // A nonzero flag returns on the first deduper, leaving the sums zeroed and never
            // calling finish; with an empty graph the loop does not run and finish still happens.
            if(ones != 0){
                return;
            }
            //If there is no step for this deduper yet, create one and remember it
            if(step == null){
                step = createStep(deduper);
                cache.put(deduper,
                        step);
            }
            double good = step.getWeight();
            dedupBase += good;
            // Accumulates the sum of squared weights, e.g. weights 2 and 3 give a base of 5 and a
            // modulo of 13.
            dedupModulo += good
                    * good;
            Vector3 area = step.getScale();
            solver.add(area);
            double x = area.getX();
            // Squares are summed per axis, so a scale of (1, 2, 3) adds 1, 4 and 9 to x, y and z.
            squares.setX(squares.getX()
                    + x * x);
            double y = area.getY();
            squares.setY(squares.getY()
                    + y
                    * y);
            double z = area.getZ();
            squares.setZ(squares.getZ()
                    + z * z);
            // The iterator moves only here, after the deduper has been processed.
            iterator.advance();
            if(ones != 0){
                break;
            }
        }
        finish();
    }

    protected ActionStepC createStep(Deduper deduper){
        return new ActionStepC(deduper);
    }

    public int getPhase(){
        return phase;
    }
}
