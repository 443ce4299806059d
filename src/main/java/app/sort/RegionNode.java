package app.sort;

import java.util.HashMap;
import java.util.Map;

/**
 * A node of the tree that regions are cut from: its kind, its position in the sequence and the
 * region it stands in.
 */
class RegionNode {
    private final int kind;
    private final int position;
    private final Region region;
    private final Map<Region, RegionNode> children = new HashMap<>();

    RegionNode(int kind, int position, Region region) {
        this.kind = kind;
        this.position = position;
        this.region = region;
    }

    int kind() {
        return kind;
    }

    int position() {
        return position;
    }

    Region region() {
        return region;
    }

    // Makes the child stand for this node in the child's region.
    void addChild(RegionNode child) {
        // Keyed by the child's region, so a second child in the same region replaces the first.
        children.put(child.region, child);
    }

    // The node that stands for this one in the scope: its child there, else the node itself.
    RegionNode childIn(Region scope) {
        // Regions match by identity.
        RegionNode child = children.get(scope);
        return child != null ? child : this;
    }
}
