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
                super.onBind();
                assertEquals(List.of(privateNew), stringNew.getBound());
                assertEquals(List.of(forNew, objectNew), whileNew.getBound());
                assertEquals(List.of(nullNew, returnNew), getInterface().getBound());
            }
        };
        binding.onBind();
        assertTrue(binding.isBound());
    }
}
