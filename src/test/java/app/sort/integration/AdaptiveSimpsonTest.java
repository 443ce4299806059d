/*
 * Tests for AdaptiveSimpson: its ratio setter takes only values from 0 to 1 and leaves the stored
 * ratio untouched when it throws. Its accepts check passes a key only when the lookup maps that
 * key to an entry with state 0 and a code allowed for the given folded flag.
 */
package app.sort.integration;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import shared.model.Key;

class AdaptiveSimpsonTest {

    @Test
    void refusesARatioOutsideZeroToOneAndKeepsTheOldOne() {
        AdaptiveSimpson simpson = new AdaptiveSimpson();
        // both bounds are accepted
        simpson.setRatio(0.0);
        simpson.setRatio(1.0);
        assertThrows(IllegalArgumentException.class, () -> simpson.setRatio(1.5));
        assertThrows(IllegalArgumentException.class, () -> simpson.setRatio(-0.01));
        // The last accepted value was 1.0, so neither refused call may replace it.
        assertEquals(1.0, simpson.getRatio());
    }

    /**
     * Builds a one-entry lookup for a fresh key and asks accepts about that key; the first
     * argument is passed as null throughout these tests.
     */
    private static boolean accepts(int state, int code, boolean folded) {
        Key key = new Key();
        Lookup lookup = new Lookup();
        lookup.put(key, new Entry(state, new Descriptor(code)));
        return new AdaptiveSimpson().accepts(null, lookup, key, folded);
    }

    @Test
    void acceptsCodeFourEitherWayAndSixOnlyFoldedAndFiveOnlyUnfolded() {
        assertTrue(accepts(0, 4, true));
        assertTrue(accepts(0, 4, false));
        assertTrue(accepts(0, 6, true));
        assertFalse(accepts(0, 6, false));
        assertTrue(accepts(0, 5, false));
        assertFalse(accepts(0, 5, true));
    }

    @Test
    void refusesANonZeroStateAMissingEntryAndANullKey() {
        assertFalse(accepts(1, 4, true));
        Lookup lookup = new Lookup();
        assertFalse(new AdaptiveSimpson().accepts(null, lookup, new Key(), true));
        assertFalse(new AdaptiveSimpson().accepts(null, lookup, null, false));
    }
}
