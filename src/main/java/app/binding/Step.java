/*
 * Declares what a processing step offers: handling a Segment graph, resetting and finishing.
 */
package app.binding;

public interface Step {
    public void process(Segment graph);

    public void reset();

    public void finish();
}
