package diagram.dedupe;

/**
 * A label of an edge view; its placement is the parameter its model places it by.
 */
public class EdgeLabel extends graph.view.EdgeLabel {
    /**
     * The placement is the model parameter itself, so setting one sets the other.
     */
    public Object getPlacement() {
        return getModelParameter();
    }

    public void setPlacement(Object placement) {
        setModelParameter(placement);
    }
}
