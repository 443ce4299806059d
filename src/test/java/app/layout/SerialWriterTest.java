/*
 * Checks that SerialWriter lets any output through until setOwner installs a predicate, after
 * which write returns that predicate's answer for each output.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import common.api.Output;

class SerialWriterTest {

    @Test
    void letsEveryOutputThroughUntilAnOwnerDecides() {
        SerialWriter writer = new SerialWriter(1.0);
        Output output = new Output() { };
        assertTrue(writer.write(output));
        writer.setOwner(o -> o != output);
        assertFalse(writer.write(output));
        assertTrue(writer.write(new Output() { }));
    }
}
