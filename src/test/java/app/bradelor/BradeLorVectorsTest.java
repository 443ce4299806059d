/*
 * Checks that BradeLorVectors returns the vector registered for a face, or else falls back to its
 * left or right outer vector depending on the static FaceCounter.remaining. opposite swaps the two
 * outer vectors and rejects any other vector; outer vectors are matched by equality.
 */
package app.bradelor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BradeLorVectorsTest {
    private final Vector<Object> left = new Vector<>(List.of("l"));
    private final Vector<Object> right = new Vector<>(List.of("r"));
    private final FaceRef inner = new FaceRef();
    private final FaceRef outer = new FaceRef();
    private final Vector<Object> innerVector = new Vector<>(List.of("i"));

    /**
     * The instance initializer registers inner with its own face vector and adds outer to sizes,
     * so the two references take different paths through find.
     */
    private final BradeLorVectors vectors = new BradeLorVectors(left, right) {
        {
            Face face = new Face();
            finder.register(inner, face);
            faces.put(face, innerVector);
            sizes.add(outer);
        }
    };

    @AfterEach
    void clearCounter() {
        // FaceCounter.remaining is static, so it is reset after each test to keep tests from
        // affecting one another.
        FaceCounter.remaining = 0;
    }

    @Test
    void findsTheFaceVectorOrFallsBackToAnOuterOne() {
        assertSame(innerVector, vectors.find(inner));
        // counted once with no faces remaining: the left vector
        assertSame(left, vectors.find(outer));
        FaceCounter.remaining = 1;
        // With one face remaining, outer falls back to the right vector.
        assertSame(right, vectors.find(outer));
        // A reference that was never registered also gets the right vector.
        assertSame(right, vectors.find(new FaceRef()));
    }

    @Test
    void oppositeSwapsTheOuterVectorsAndRejectsOthers() {
        // Matching is by equals, not identity: a fresh vector holding "l" counts as the left
        // vector.
        assertSame(right, vectors.opposite(new Vector<>(List.of("l"))));
        assertSame(left, vectors.opposite(right));
        assertTrue(vectors.isBradeLor(new Vector<>(List.of("r"))));
        assertFalse(vectors.isBradeLor(innerVector));
        // innerVector is neither outer vector, so opposite throws.
        assertThrows(RuntimeException.class, () -> vectors.opposite(innerVector));
    }
}
