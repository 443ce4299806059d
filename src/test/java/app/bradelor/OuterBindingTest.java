/*
 * Checks that OuterBinding.onBind wires the string point to the private point, the while point to
 * the for and object points, and the interface to the null and return points, and that it leaves
 * the binding marked as bound.
 */
package app.bradelor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class OuterBindingTest {

    @Test
    void onBindWiresThePointsThroughTheInterfaceThenEndsTheBinding() {
        OuterBinding binding = new OuterBinding() {
            @Override
            public void onBind() {
                // The assertions run inside the override after super.onBind, so they see the
                // wiring exactly as onBind leaves it.
                super.onBind();
                assertEquals(List.of(privatePoint), stringPoint.getBound());
                assertEquals(List.of(forPoint, objectPoint), whilePoint.getBound());
                assertEquals(List.of(nullPoint, returnPoint), getInterface().getBound());
            }
        };
        binding.onBind();
        assertTrue(binding.isBound());
    }
}
