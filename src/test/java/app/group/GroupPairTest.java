package app.group;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GroupPairTest {

    @Test
    void gettersAndChecksReadTheKindsGiven() {
        GroupPair pair = new GroupPair(GroupPair.TYPE_GROUP, GroupPair.TYPE_NODE, GroupPair.TYPE_NODE, true, (short) 3);
        assertEquals(GroupPair.TYPE_GROUP, pair.getSourceKind());
        assertEquals(GroupPair.TYPE_NODE, pair.getAnchorKind());
        assertTrue(pair.isSourceGroup());
        assertFalse(pair.isTargetNotNode());
        assertTrue(pair.isAnchorNode());
        assertEquals(3, pair.getLevel());
        assertTrue(pair.isInverted());
    }

    @Test
    void checksFailForOtherKinds() {
        GroupPair pair = new GroupPair(GroupPair.TYPE_NODE, GroupPair.TYPE_GROUP, GroupPair.TYPE_NONE, false, (short) 0);
        assertFalse(pair.isSourceGroup());
        assertTrue(pair.isTargetNotNode());
        assertFalse(pair.isAnchorNode());
    }
}
