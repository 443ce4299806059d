package cell;

import java.util.List;

import model.graph.Node;

/**
 * A set of nodes with the weight and the factor of each.
 */
interface Weights {
    /**
     * Weight and factor are looked up per node of this set.
     */
    List<Node> nodes();

    double weight(Node node);

    double factor(Node node);
}
