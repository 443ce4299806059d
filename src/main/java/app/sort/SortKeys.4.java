package app.sort;

import java.util.HashMap;
import java.util.Map;

import layout.graph.LayoutEdge;
import app.sort.IndexCache;

class SortKeys {

    /**
     * Maps a node's info object to the nested group record for it; a node whose info has no entry
     * here is not descended into.
     */
    private Map nodeMap = new HashMap<>();

    private Node2 node;
    private static final boolean FLAG = false;

    // For every upper and lower node of the child group, records the edge of the parent graph
    // that connects it to the group, then descends into the nested groups.
    private void visit(Node2 srcNode, Node2 srcNodeList) {
        // Read once per call, so every mode check in this visit sees the same value; any nonzero
        // mode makes the upper and lower scans leave early without recording edges and makes the
        // descent return before visiting any child.
        int mode = RunMode.value;
        DataMap nodeInfos = srcNodeList.graph.getDataMap(LayoutKeys.NODE_INFO);
        // Looked up but never read below, so its absence from nodeByKey has no effect here.
        LayoutNode groupNode = (LayoutNode) srcNode.nodeByKey.get(srcNodeList.id);
        DataMap parentNodeInfos = srcNode.graph.getDataMap(LayoutKeys.NODE_INFO);
        DataMap parentEdgeInfos = srcNode.graph.getDataMap(LayoutKeys.EDGE_INFO);
        int upperIndex = 0;
        // The outer loops only serve as jump targets; the upper scan handles one key per pass,
        // then the lower scan starts at the matched index and the pass ends at the final return.
        while (true) {
            int probe = upperIndex;
            upperLoop: while (true) {
                int matched;
                // probe starts as upperIndex, so this test is against the key index; inside the
                // edge loops probe is reused as a 0 or 1 flag, but the enclosing pass is left
                // before it is read again.
                if (probe < srcNodeList.keys.length) {
                    LayoutNode key = srcNodeList.keys[upperIndex];
                    Object info = nodeInfos.get(key);
                    LayoutEdge found = null;
                    // Every upper key must have an IndexCache node info; a missing or other entry
                    // throws here, outside the try blocks that protect the edge checks.
                    IndexCache keyIndexCache = (IndexCache) info;
                    // matched becomes the starting lower index for this pass, so it must end as 0
                    // whenever the lower scan is reached.
                    matched = "UpperGroupNode".equals(keyIndexCache.value) ? 1 : 0;
                    if (mode == 0) {
                        if (matched != 0) {
                            Object groupId = ((IndexCache) keyIndexCache.data).value;
                            // Look for the out edge that reaches the group's target connector
                            for (LayoutEdge edge = key.firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
                                Object edgeData = parentEdgeInfos.get(edge);
                                // Edges with no IndexCache edge info are skipped without any cast.
                                probe = edgeData instanceof IndexCache ? 1 : 0;
                                if (mode != 0) {
                                    continue upperLoop;
                                }
                                if (probe != 0) {
                                    try {
                                        IndexCache edgeInfo = (IndexCache) edgeData;
                                        if (!"TargetGroupNodeConnector".equals(edgeInfo.value)) {
                                            continue;
                                        }
                                        // The connector path walks data, value, data; any missing
                                        // link or wrong type throws and is caught below, so a
                                        // malformed edge only skips that edge.
                                        Object connector = ((IndexCache) ((IndexCache) edgeInfo.data).value).data;
                                        if (!(connector instanceof IndexCache)
                                                || !(((IndexCache) connector).value instanceof IndexCache)) {
                                            continue;
                                        }
                                        IndexCache inEdgeInfo = (IndexCache) ((IndexCache) connector).value;
                                        if (!(inEdgeInfo.value instanceof IndexCache)
                                                || !"TargetInEdge".equals(((IndexCache) inEdgeInfo.value).value)
                                                || !groupId.equals(inEdgeInfo.data)) {
                                            continue;
                                        }
                                        found = edge;
                                    } catch (ClassCastException | NullPointerException e) {
                                        continue;
                                    }
                                    // In mode 0 the first matching out edge wins and later edges
                                    // are not examined.
                                    if (mode == 0) {
                                        break;
                                    }
                                }
                            }
                        } else if ("UpperDUmmyNode".equals(keyIndexCache.value)) {
                            Object groupId = ((IndexCache) keyIndexCache.data).value;
                            LayoutEdge edge = key.firstOutEdge();
                            // The do-while runs until an explicit break; a null edge ends the scan
                            // with found unchanged.
                            do {
                                if (edge == null) {
                                    break;
                                }
                                Object edgeData = parentEdgeInfos.get(edge);
                                probe = edgeData instanceof IndexCache ? 1 : 0;
                                if (mode != 0) {
                                    continue upperLoop;
                                }
                                checkEdge: {
                                    if (probe != 0) {
                                        try {
                                            IndexCache edgeInfo = (IndexCache) edgeData;
                                            // A dummy edge matches when its target is a same-layer
                                            // support node or a bend node of this group; if
                                            // neither matches, the check falls through only when
                                            // the target is a bend node, otherwise the edge is
                                            // skipped.
                                            if ("DummyEdge".equals(edgeInfo.value)) {
                                                IndexCache targetInfo = (IndexCache) parentNodeInfos.get(edge.target());
                                                if ("UpperSameLayerEdgeSupport".equals(targetInfo.value)) {
                                                    Object supportGroup = ((IndexCache) ((IndexCache) targetInfo.data).data).value;
                                                    if (groupId.equals(supportGroup)) {
                                                        found = edge;
                                                        if (mode == 0) {
                                                            break;
                                                        }
                                                    }
                                                }
                                                // Non-bend targets stop here, so a dummy edge is
                                                // never matched on its own owner data unless its
                                                // target is a bend node.
                                                if (!"BendNode".equals(targetInfo.value)) {
                                                    break checkEdge;
                                                }
                                                // The bend owner is checked two ways: as a wrapper
                                                // whose data holds the group id, and directly as the
                                                // group id.
                                                Object bendOwner = ((IndexCache) ((IndexCache) ((IndexCache) targetInfo.data).value).data).value;
                                                if (bendOwner instanceof IndexCache
                                                        && ((IndexCache) bendOwner).data instanceof IndexCache) {
                                                    Object bendGroup = ((IndexCache) ((IndexCache) bendOwner).data).value;
                                                    if (groupId.equals(bendGroup)) {
                                                        found = edge;
                                                        if (mode == 0) {
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (!groupId.equals(bendOwner)) {
                                                    break checkEdge;
                                                }
                                                found = edge;
                                                if (mode == 0) {
                                                    break;
                                                }
                                            }
                                            // Ordinary edges match when their owner is the group
                                            // id itself, or an InEdge or OutEdge record whose data
                                            // value is the group id.
                                            Object edgeOwner = ((IndexCache) edgeInfo.data).value;
                                            if (groupId.equals(edgeOwner)) {
                                                found = edge;
                                                if (mode == 0) {
                                                    break;
                                                }
                                            }
                                            if (!(edgeOwner instanceof IndexCache)) {
                                                break checkEdge;
                                            }
                                            Object edgeKind = ((IndexCache) edgeOwner).value;
                                            if (!"InEdge".equals(edgeKind) && !"OutEdge".equals(edgeKind)) {
                                                break checkEdge;
                                            }
                                            Object ownerGroup = ((IndexCache) ((IndexCache) edgeOwner).data).value;
                                            if (!groupId.equals(ownerGroup)) {
                                                break checkEdge;
                                            }
                                            found = edge;
                                        } catch (ClassCastException | NullPointerException e) {
                                            break checkEdge;
                                        }
                                        if (mode == 0) {
                                            break;
                                        }
                                    }
                                }
                                // Advanced only on paths that did not break out, so a match leaves
                                // edge pointing at the found edge.
                                edge = edge.nextOutEdge();
                            } while (mode == 0);
                        }
                        // Keys with no matching edge get no entry in edgeMap, so an existing entry
                        // for such a key is left as it was.
                        if (found != null) {
                            srcNodeList.edgeMap.set(key, found);
                        }
                        // Incremented before the break, so the next pass of the outer loop resumes
                        // at the following upper key.
                        upperIndex++;
                        if (mode == 0) {
                            break;
                        }
                        // Reached only in nonzero mode, which the edge loops already leave early,
                        // so the lower scan starts from index 0.
                        matched = 0;
                    }
                } else {
                    // Once the upper keys are exhausted the lower scan starts at index 0.
                    matched = 0;
                }
                int lowerIndex = matched;
                while (true) {
                    int lowerProbe = lowerIndex;
                    lowerLoop: while (true) {
                        Node2 target;
                        // Same pattern as the upper scan: one lower key per pass, mirrored on in
                        // edges and sources.
                        if (lowerProbe < srcNodeList.lowerKeys.length) {
                            target = srcNodeList;
                            if (mode == 0) {
                                LayoutNode key = target.lowerKeys[lowerIndex];
                                Object info = nodeInfos.get(key);
                                LayoutEdge found = null;
                                // Lower keys must likewise have an IndexCache node info, or this
                                // cast throws outside any try.
                                IndexCache keyIndexCache = (IndexCache) info;
                                if ("LowerGroupNode".equals(keyIndexCache.value)) {
                                    Object groupId = ((IndexCache) keyIndexCache.data).value;
                                    // Look for the in edge that comes from the group's source connector
                                    for (LayoutEdge edge = key.firstInEdge(); edge != null; edge = edge.nextInEdge()) {
                                        Object edgeData = parentEdgeInfos.get(edge);
                                        lowerProbe = edgeData instanceof IndexCache ? 1 : 0;
                                        if (mode != 0) {
                                            continue lowerLoop;
                                        }
                                        if (lowerProbe != 0) {
                                            try {
                                                IndexCache edgeInfo = (IndexCache) edgeData;
                                                if (!"SourceGroupNodeConnector".equals(edgeInfo.value)) {
                                                    continue;
                                                }
                                                // The source connector path walks data, data, data,
                                                // one level deeper than the target path, before the
                                                // value check.
                                                Object connector = ((IndexCache) ((IndexCache) edgeInfo.data).data).data;
                                                if (!(connector instanceof IndexCache)
                                                        || !(((IndexCache) connector).value instanceof IndexCache)) {
                                                    continue;
                                                }
                                                IndexCache outEdgeInfo = (IndexCache) ((IndexCache) connector).value;
                                                if (!(outEdgeInfo.value instanceof IndexCache)
                                                        || !"SourceOutEdge".equals(((IndexCache) outEdgeInfo.value).value)
                                                        || !groupId.equals(outEdgeInfo.data)) {
                                                    continue;
                                                }
                                                found = edge;
                                            } catch (ClassCastException | NullPointerException e) {
                                                continue;
                                            }
                                            if (mode == 0) {
                                                break;
                                            }
                                        }
                                    }
                                } else if ("LowerDummyNode".equals(keyIndexCache.value)) {
                                    Object groupId = ((IndexCache) keyIndexCache.data).value;
                                    LayoutEdge edge = key.firstInEdge();
                                    do {
                                        if (edge == null) {
                                            break;
                                        }
                                        Object edgeData = parentEdgeInfos.get(edge);
                                        lowerProbe = edgeData instanceof IndexCache ? 1 : 0;
                                        if (mode != 0) {
                                            continue lowerLoop;
                                        }
                                        checkEdge: {
                                            if (lowerProbe != 0) {
                                                try {
                                                    IndexCache edgeInfo = (IndexCache) edgeData;
                                                    if ("DummyEdge".equals(edgeInfo.value)) {
                                                        IndexCache sourceInfo = (IndexCache) parentNodeInfos.get(edge.source());
                                                        if ("LowerSameLayerEdgeSupport".equals(sourceInfo.value)) {
                                                            Object supportGroup = ((IndexCache) ((IndexCache) sourceInfo.data).data).value;
                                                            if (groupId.equals(supportGroup)) {
                                                                found = edge;
                                                                if (mode == 0) {
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (!"BendNode".equals(sourceInfo.value)) {
                                                            break checkEdge;
                                                        }
                                                        Object bendOwner = ((IndexCache) ((IndexCache) ((IndexCache) sourceInfo.data).value).data).value;
                                                        if (bendOwner instanceof IndexCache
                                                                && ((IndexCache) bendOwner).data instanceof IndexCache) {
                                                            Object bendGroup = ((IndexCache) ((IndexCache) bendOwner).data).value;
                                                            if (groupId.equals(bendGroup)) {
                                                                found = edge;
                                                                if (mode == 0) {
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (!groupId.equals(bendOwner)) {
                                                            break checkEdge;
                                                        }
                                                        found = edge;
                                                        if (mode == 0) {
                                                            break;
                                                        }
                                                    }
                                                    Object edgeOwner = ((IndexCache) edgeInfo.data).value;
                                                    if (groupId.equals(edgeOwner)) {
                                                        found = edge;
                                                        if (mode == 0) {
                                                            break;
                                                        }
                                                    }
                                                    if (!(edgeOwner instanceof IndexCache)) {
                                                        break checkEdge;
                                                    }
                                                    Object edgeKind = ((IndexCache) edgeOwner).value;
                                                    if (!"InEdge".equals(edgeKind) && !"OutEdge".equals(edgeKind)) {
                                                        break checkEdge;
                                                    }
                                                    Object ownerGroup = ((IndexCache) ((IndexCache) edgeOwner).data).value;
                                                    if (!groupId.equals(ownerGroup)) {
                                                        break checkEdge;
                                                    }
                                                    found = edge;
                                                } catch (ClassCastException | NullPointerException e) {
                                                    break checkEdge;
                                                }
                                                if (mode == 0) {
                                                    break;
                                                }
                                            }
                                        }
                                        edge = edge.nextInEdge();
                                    } while (mode == 0);
                                }
                                if (found != null) {
                                    srcNodeList.edgeMap.set(key, found);
                                }
                                // After the break the lower loop takes the next key; only after
                                // every lower key is handled does the descent below run.
                                lowerIndex++;
                                if (mode == 0) {
                                    break;
                                }
                                target = srcNodeList;
                            }
                        } else {
                            target = srcNodeList;
                        }
                        // Descend into every nested group of this group's graph
                        NodeCursor cursor = target.graph.nodes();
                        while (cursor.ok()) {
                            Object info = nodeInfos.get(cursor.node());
                            // Nodes with no group record are skipped; a cyclic nodeMap would
                            // recurse without end since no visited set is kept.
                            Node2 child = (Node2) nodeMap.get(info);
                            if (mode != 0) {
                                return;
                            }
                            if (child != null) {
                                // Passes this group as the parent, so the child's keys are looked
                                // up against this group's graph and node infos.
                                visit(srcNodeList, child);
                            }
                            cursor.next();
                            if (mode != 0) {
                                break;
                            }
                        }
                        // Runs once per group, after all of its nested groups have been visited.
                        afterVisit(srcNodeList);
                        return;
                    }
                }
            }
        }
    }

    private ActionStepC step = new ActionStepC();
}
