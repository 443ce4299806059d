package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ConvexSolverTest {

    @Test
    void ordersALargeGroupOfOpenIntervalsConsistently() {
        ConvexSolver solver = new ConvexSolver();
        // 32 overlapping intervals are enough for the sort to check the order's contract
        for (int i = 0; i < 32; i++) {
            // The two numbers fall in 0 to 4 and 50 to 60, so every pair overlaps.
            solver.addNode("n" + i, i % 5, false, 50 + (i * 7) % 11, false);
        }

        assertDoesNotThrow(solver::solve);
    }
}
