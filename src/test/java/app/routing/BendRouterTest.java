/*
 * Checks that BendRouter.reset asks its network for the building's routing node and resets that
 * node once, and that a router built with no arguments also accepts reset.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.model.Building;

class BendRouterTest {

    @Test
    void resetResetsTheRoutingNodeOfTheBuildingItWasMadeFor() {
        Building building = new Building();
        // One-element arrays let the anonymous classes record calls, since captured locals must be
        // effectively final.
        Building[] asked = new Building[1];
        int[] resets = new int[1];
        Network network = new Network() {
            public Node2 nodeFor(Building b) {
                asked[0] = b;
                return new Node2() {
                    public void reset() {
                        resets[0]++;
                    }
                };
            }
        };
        BendRouter router = new BendRouter(network, building);
        router.reset();
        assertSame(building, asked[0]);
        assertEquals(1, resets[0]);
        // Passes as long as nothing is thrown; there is no assertion.
        new BendRouter().reset();
    }
}
