package layout;

/**
 * Builds constraint graphs into one output.
 */
public class ConstraintGraphBuilder {
    private final GraphOutput output;

    public ConstraintGraphBuilder(GraphOutput output) {
        this.output = output;
    }
}
