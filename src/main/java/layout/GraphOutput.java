package layout;

/**
 * Where a constraint graph builder writes.
 */
public class GraphOutput {
}
