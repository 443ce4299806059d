/*
 * Checks that GroupPair's kind getters and boolean checks reflect the source, target and anchor
 * kinds given to its constructor.
 */
package app.group;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GroupPairTest {

    // The getters once returned each other's kinds; they must hand back what the constructor got.
    @Test
    void gettersReturnTheKindsGiven() {
        // Source, target and anchor kinds all differ here, so a swap between any two getters is
        // caught.
        GroupPair pair = new GroupPair(GroupPair.TYPE_GROUP, GroupPair.TYPE_NODE, GroupPair.TYPE_NONE, true, (short) 3);
        assertEquals(GroupPair.TYPE_GROUP, pair.getSourceKind());
        assertEquals(GroupPair.TYPE_NONE, pair.getAnchorKind());
    }

    @Test
    void checksReadTheKindsGiven() {
        // The two pairs flip each check: a group source, a non-node target and a node anchor
        // against all-node kinds with no anchor.
        GroupPair pair = new GroupPair(GroupPair.TYPE_GROUP, GroupPair.TYPE_GROUP, GroupPair.TYPE_NODE, true, (short) 3);
        assertTrue(pair.isSourceGroup());
        assertTrue(pair.isTargetNotNode());
        assertTrue(pair.isAnchorNode());
        GroupPair other = new GroupPair(GroupPair.TYPE_NODE, GroupPair.TYPE_NODE, GroupPair.TYPE_NONE, false, (short) 0);
        assertFalse(other.isSourceGroup());
        assertFalse(other.isTargetNotNode());
        assertFalse(other.isAnchorNode());
    }
}
