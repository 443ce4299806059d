package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

import app.model.Building;

class BendRouterTest {

    @Test
    void resetClearsTheRoutingNodeOfTheBuildingItWasMadeFor() {
        Network network = new Network();
        Building building = new Building();
        BendRouter router = new BendRouter(network, building);
        Node2 node = network.nodeFor(building);
        node.addBend(new Point2D.Double(1, 2));
        router.reset();
        assertTrue(node.getBends().isEmpty());
        new BendRouter().reset();
    }
}
