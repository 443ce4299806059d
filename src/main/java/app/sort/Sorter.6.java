package app.sort;

import core.links.Link;
import core.links.LinkCursor;

class Sorter extends Region {

    public void sortRange(Source source, NodeIndex nodes) {
        // The flag is read once, so every branch in one call sees the same value even if
        // Flags.active changes meanwhile.
        boolean active = Flags.active;
        LinkCursor cursor = links.cursor();
        while (cursor.hasMore()) {
            Link link = cursor.next();
            if (!isResolved(link, nodes)) {
                Region from = link.from();
                Region to = link.to();
                Node fromNode = nodes.nodeFor(from);
                Node toNode = nodes.nodeFor(to);
                int current = toNode.kind();
                // The first branch runs only when the target node's kind equals 9; later the same
                // current/bound pair is reused for offset comparisons.
                int bound = 9;
                scan: while (true) {
                    if (current == bound) {
                        Region scope = toNode.region();
                        // A kind-15 child puts both regions under the grandparent of the scope,
                        // two levels up, not the scope's direct parent.
                        if (toNode.childIn(scope).kind() == 15) {
                            Region ancestor = parentOf(parentOf(scope));
                            mergeRange(to, ancestor);
                            mergeRange(from, ancestor);
                            ancestor.addChild(to);
                            ancestor.addChild(from);
                            if (!active) {
                                break;
                            }
                        }
                        Object spare = null;
                        Region ancestor;
                        // For a kind-8 source node, the source region is first hoisted to the
                        // parent of that node's region, and the climb for the target starts from
                        // there.
                        if (fromNode.kind() == 8) {
                            ancestor = parentOf(fromNode.region());
                            mergeRange(from, ancestor);
                            ancestor.addChild(from);
                        } else {
                            ancestor = parentOf(from);
                        }
                        int position = toNode.position();
                        Region target = ancestor;
                        // climb until a region ends at or after the node's position
                        while (target != this) {
                            current = target.end.offset();
                            bound = position;
                            if (active) {
                                continue scan;
                            }
                            if (current >= bound) {
                                break;
                            }
                            target = parentOf(target);
                            if (active) {
                                break;
                            }
                        }
                        mergeRange(to, target);
                        target.addChild(to);
                        if (!active) {
                            break;
                        }
                    }
                    // Only kind-8 source nodes reach the second placement; any other kind ends
                    // processing of this link here.
                    if (fromNode.kind() != 8) {
                        break;
                    }
                    Region scope = fromNode.region();
                    if (toNode.childIn(scope).kind() == 15) {
                        Region ancestor = parentOf(parentOf(scope));
                        mergeRange(to, ancestor);
                        mergeRange(from, ancestor);
                        ancestor.addChild(to);
                        ancestor.addChild(from);
                        if (!active) {
                            break;
                        }
                    }
                    Region ancestor = parentOf(to);
                    int position = fromNode.position();
                    Region target = ancestor;
                    // climb until a region starts at or before the node's position
                    while (target != this) {
                        current = target.start.offset();
                        bound = position;
                        if (active) {
                            continue scan;
                        }
                        if (current <= bound) {
                            break;
                        }
                        target = parentOf(target);
                        if (active) {
                            break;
                        }
                    }
                    mergeRange(from, target);
                    target.addChild(from);
                    break;
                }
            }
            // Every link is marked done, including ones isResolved already accepted.
            cursor.markDone();
            if (active) {
                break;
            }
        }
    }
}
