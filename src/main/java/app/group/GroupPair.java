/*
 * Stores the kinds of a source, target and anchor plus a level and an inversion flag; the
 * constructor sets them and no method changes them, and the boolean tests compare a stored kind
 * with the shared TYPE_ constants.
 */
package app.group;

/**
 * Holds the source and target group kinds, an anchor kind,
 * a level and an inversion flag.
 * */

public class GroupPair {
    /**
     * Several kind constants share values (1 for GROUP, SUBGROUP, EDGE and CLUSTER; 2 for NODE and
     * VERTEX), so the tests below cannot tell those kinds apart.
     */
    public static final short TYPE_NONE = 0;
    public static final short TYPE_GROUP = 1;
    public static final short TYPE_SUBGROUP = 1;
    public static final short TYPE_NODE = 2;
    public static final short TYPE_EDGE = 1;
    public static final short TYPE_VERTEX = 2;
    public static final short TYPE_UNSET = 0;
    public static final short TYPE_CLUSTER = 1;
    // keys for the source and target group data
    public static final Object SOURCE_KEY = "yext.layout.orthogonal.mixed.Group.SOURCE_GROUP_KEY";
    public static final Object TARGET_KEY = "yext.layout.orthogonal.mixed.Group.TARGET_GROUP_KEY";
    public static final boolean ENABLED = true;
    public static final boolean DISABLED = false;
    private short sourceKind;
    private short targetKind;
    private short anchorKind;
    private short level;
    private boolean inverted;

    public GroupPair(short sourceKind, short targetKind, short anchorKind, boolean inverted, short level) {
        this.sourceKind = sourceKind;
        this.targetKind = targetKind;
        this.anchorKind = anchorKind;
        this.inverted = inverted;
        this.level = level;
    }

    public short getAnchorKind() {
        return anchorKind;
    }

    public short getSourceKind() {
        return sourceKind;
    }

    /**
     * Returns the anchor kind, the same value as getAnchorKind.
     */
    public short getIndex() {
        return anchorKind;
    }

    public boolean isInverted() {
        return inverted;
    }

    public short getLevel() {
        return level;
    }

    /**
     * TYPE_VERTEX is 2, like TYPE_NODE, so a target kind of 0 or 1 gives true.
     */
    public boolean isTargetNotNode() {
        return targetKind != TYPE_VERTEX;
    }

    /**
     * Any source kind of 1 passes, including one set with TYPE_EDGE or TYPE_CLUSTER.
     */
    public boolean isSourceGroup() {
        return sourceKind == TYPE_GROUP;
    }

    public boolean isAnchorNode() {
        return anchorKind == TYPE_NODE;
    }
}
