package app.graph;

import app.kinds.RelationKind;
import common.collections.Cursor;
import common.collections.Link;
import common.diagnostics.Diagnostics;

public class ConstraintGraphBuilder {
    private boolean finished = false;

    /**
     * Rebuilds the edges of the constraint graph from the links and the
     * relations of the given program. The type (0 or 1) selects which pair
     * of relation kinds makes a forward and which a backward edge; any other
     * type is reported as unknown.
     */
    private void buildGraph(int type, Program arg) {
        // Read once; every later branch on flag decides whether a loop advances by one item or
        // leaves after it.
        boolean flag = GraphNode.FLAG;
        finished = false;
        Annotations annotations = arg.annotations();
        LinkIterator existing = edgeSet.iterator();
        RelationKind forwardKind;
        RelationKind backwardKind;
        outer: while (true) {
            select: {
                // drop the edges built before
                if (existing.hasNext()) {
                    // The current link is removed before the iterator advances, so the cursor
                    // never stands on a removed edge.
                    edgeSet.remove(existing.currentLink());
                    existing.advance();
                    if (flag) {
                        break select;
                    }
                    if (!flag) {
                        continue;
                    }
                }
                // Type 0 leaves the switch and falls through to the default kinds below. Type 1
                // jumps past them with the alternate pair.
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        forwardKind = RelationKind.ALT_FORWARD;
                        backwardKind = RelationKind.ALT_BACKWARD;
                        break outer;
                    default:
                        // Returns after reporting, so the edges dropped above stay dropped and no
                        // new ones are built.
                        Diagnostics.report(this,
                                1,
                                new StringBuffer().append("Constraint Graph Constructor: Unknown type:").append(type)
                                .toString());
                        return;
                }
            }
            forwardKind = RelationKind.DEFAULT_FORWARD;
            backwardKind = RelationKind.DEFAULT_BACKWARD;
            break;
        }

        // edges from the program's constraint links
        Cursor cursor = arg.links();
        boolean cond = false;
        int state;
        while (true) {
            if (((LinkIterator) cursor).hasNext()) {
                Link link = ((LinkIterator) cursor).currentLink();
                cond = annotations.isConstraint(link);
                if (flag) {
                    state = 1;
                    break;
                }
                if (cond) {
                    GraphNode from = null;
                    GraphNode to = null;
                    // If a link's kind matches both kinds, the backward check runs last and its
                    // direction wins.
                    if (annotations.kindOf(link).matches(forwardKind)) {
                        from = nodeFor(link.first());
                        to = nodeFor(link.second());
                    }
                    if (annotations.kindOf(link).matches(backwardKind)) {
                        from = nodeFor(link.second());
                        to = nodeFor(link.first());
                    }
                    if (from != null && to != null) {
                        Link edge = addEdge(from, to, annotations.labelOf(link));
                        // The priority is cast to int, so any fraction is cut off. The weight is
                        // only ever raised, so repeated edges keep the largest priority seen.
                        int priority = (int) annotations.priorityOf(link);
                        if (weightOf(edge) < priority) {
                            setWeight(edge, priority);
                        }
                    }
                }
                ((LinkIterator) cursor).advance();
                if (!flag) {
                    continue;
                }
            }
            // The same cursor variable is reused for the relations. State 0 makes the next loop
            // test hasNext first.
            cursor = arg.relations();
            state = 0;
            break;
        }

        // edges from the program's relations
        while (true) {
            // State 1 means cond holds the latest hasNext result for the relations cursor.
            if (state != 0) {
                if (cond) {
                    Relation relation = (Relation) cursor.current();
                    // Only relations whose arity is not 2 become edges here.
                    if (relation.arity() != 2) {
                        GraphNode from = null;
                        GraphNode to = null;
                        if (relation.kind().matches(forwardKind)) {
                            from = nodeFor(relation.left());
                            to = nodeFor(relation.right());
                        }
                        if (relation.kind().matches(backwardKind)) {
                            from = nodeFor(relation.right());
                            to = nodeFor(relation.left());
                        }
                        if (from != null && to != null) {
                            // Relation edges get no weight, unlike the edges built from links.
                            addEdge(from, to, relation.label());
                        }
                    }
                    cursor.advance();
                    if (!flag) {
                        state = 0;
                        continue;
                    }
                }
                return;
            }
            cond = cursor.hasNext();
            state = 1;
        }
    }
}
