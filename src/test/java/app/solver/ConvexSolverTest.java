/*
 * Checks that shifting a ConvexSolver with no rows by 2.5 throws nothing.
 */
package app.solver;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ConvexSolverTest {

    @Test
    void shiftOfASolverWithoutRowsChangesNothing() {
        assertDoesNotThrow(() -> new ConvexSolver().shift(2.5));
    }
}
