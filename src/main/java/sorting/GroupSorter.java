package sorting;

/**
 * The builder of the constraint graph that sorts groups.
 */
public class GroupSorter extends ConstraintGraphBuilder {
}
