package app.sort;

/**
 * Stacks steps onto an ordered profile of nodes and tracks the tallest height and the largest
 * overshoot above slack.
 */
class ConvexSolver {

    /** Largest height produced by any step so far. */
    private double bestObjective;

    /** Whether steps whose end points nearly coincide are skipped. */
    private boolean checkBounds = true;

    /** Distance within which a neighbouring node still counts as adjacent. */
    private double tolerance = 1.0;

    /** Minimum extent a step must have to be placed. */
    private double singularTol = 0.5;

    /** Largest height above a step's slack seen so far. */
    private double bestScore;

    private double offset = 0.0;

    /**
     * Places the given step into the ordered node list and records the height it was assigned.
     *
     * @param result ordered list of nodes; the step's two end nodes are inserted into it.
     * @param step   the step being placed.
     */
    private void solve(LinkedNodeList result, ActionStepC step) {
        boolean swapped = SolverFlags.done;
        if (checkBounds) {
            // Only kinds 0 and 3 count twice their weight toward the extent: for x = 2.0, y = 2.3
            // and weight 0.2, kind 1 gives 0.3, which is below 0.5 and skipped, while kind 0 gives
            // 0.7, which is placed.
            double wy = step.kind != 3 && step.kind != 0 ? 0.0 : step.weight * 2.0;
            if (Math.abs(step.x - step.y) + wy < singularTol) {
                // A skipped step gets NaN and leaves the node list, bestScore and bestObjective
                // untouched.
                step.solution = Double.NaN;
                return;
            }
        }
        byte group = step.mode();
        Node3 leftNode = new Node3(step.y, 0.0, step.weight, step.index, group == 0 || group == 2);
        Node3 rightNode = new Node3(step.x, 0.0, step.weight, step.index, group == 1 || group == 0);
        NodeCursor h = result.copy();
        Node3 max2 = (Node3) h.pop();
        Node3 minmax = max2;
        double bestMax = Math.max(step.lowerBound, max2.upperBound);
        double bestMin = Math.max(max2.cost + max2.lowerBound + bestMax, step.group - step.weight);
        while (true) {
            // skip nodes lying completely before the step
            if (step.y - step.weight - bestMax > max2.value + max2.lowerBound) {
                minmax = max2;
                h = h.next();
                max2 = (Node3) h.pop();
                bestMax = Math.max(step.lowerBound, max2.upperBound);
                if (swapped) {
                    break;
                }
                if (!swapped) {
                    continue;
                }
            }
            double lhs;
            double rhs;
            while (true) {
                if (h != null) {
                    lhs = step.y;
                    rhs = max2.value;
                    if (swapped) {
                        break;
                    }
                    if (lhs > rhs) {
                        if (leftNode.group != max2.group) {
                            if (h.tail() != null) {
                                Node3 neighbor = (Node3) h.tail().pop();
                                bestMin = Math.max(bestMin,
                                        neighbor.cost + neighbor.lowerBound
                                                + Math.max(step.lowerBound, neighbor.upperBound));
                            }
                            bestMin = Math.max(bestMin,
                                    max2.cost + max2.lowerBound
                                            + Math.max(max2.upperBound, step.lowerBound));
                        }
                        minmax = max2;
                        h = h.next();
                        max2 = (Node3) h.pop();
                        if (!swapped) {
                            continue;
                        }
                    }
                }
                lhs = bestMin;
                rhs = minmax.cost + minmax.lowerBound
                        + Math.max(minmax.upperBound, step.lowerBound);
                break;
            }
            bestMin = Math.max(lhs, rhs);
            break;
        }
        // The left end is inserted where the scan stopped, before nodes are removed, so the right
        // end can be placed after it.
        NodeCursor leftCursor = result.insert(leftNode, h);
        double initialHeight = bestMin;
        NodeCursor scan = null;
        int phase;
        while (true) {
            // remove nodes covered by the step
            if (step.x >= max2.value) {
                minmax = max2;
                bestMin = Math.max(max2.cost + max2.lowerBound
                        + Math.max(max2.upperBound, step.lowerBound),
                        bestMin);
                result.remove(h);
                h = h.next();
                scan = h;
                if (swapped) {
                    phase = 1;
                    break;
                }
                if (scan != null) {
                    max2 = (Node3) h.pop();
                    if (!swapped) {
                        continue;
                    }
                }
            }
            bestMax = Math.max(step.lowerBound, max2.upperBound);
            phase = 0;
            break;
        }
        while (true) {
            if (phase != 0) {
                int cmp;
                check: {
                    if (scan != null) {
                        // A node whose start, less its lower bound, lies below this reach still
                        // touches the step's right side.
                        double reach = step.x + step.weight + bestMax;
                        double bound = max2.value - max2.lowerBound;
                        cmp = reach > bound ? 1 : reach == bound ? 0 : -1;
                        if (swapped) {
                            break check;
                        }
                        if (cmp > 0) {
                            if (rightNode.group != max2.group) {
                                bestMin = Math.max(max2.cost + max2.lowerBound + bestMax, bestMin);
                            }
                            h = h.next();
                            if (h != null) {
                                max2 = (Node3) h.pop();
                                bestMax = Math.max(step.lowerBound, max2.upperBound);
                                if (!swapped) {
                                    phase = 0;
                                    continue;
                                }
                            }
                        }
                    }
                    // nodes adjacent to the step on either side also raise its height
                    if (leftCursor.tail() != null) {
                        Node3 neighbor = (Node3) leftCursor.tail().pop();
                        // A neighbour within tolerance of y in the other group does not count
                        // itself; the node before it adds its height.
                        if (neighbor.value + tolerance > step.y
                                && neighbor.group != leftNode.group
                                && leftCursor.tail().tail() != null) {
                            Node3 outer = (Node3) leftCursor.tail().tail().pop();
                            bestMin = Math.max(bestMin,
                                    outer.cost + outer.lowerBound
                                            + Math.max(outer.upperBound, step.lowerBound));
                        }
                    }
                    if (leftCursor.next() != null) {
                        Node3 neighbor = (Node3) leftCursor.next().pop();
                        // A following node that starts within tolerance of x in the other group
                        // still counts as overlapping.
                        if (neighbor.value - tolerance < step.x
                                && neighbor.group != rightNode.group) {
                            bestMin = Math.max(bestMin,
                                    neighbor.cost + neighbor.lowerBound
                                            + Math.max(neighbor.upperBound, step.lowerBound));
                        }
                    }
                    // The weight is added only after every overlapped node has raised bestMin, so
                    // the step sits on the tallest of them: a top of 3.0 and a weight of 1.5 give
                    // 4.5.
                    bestMin += step.weight;
                    // This replaces the placeholder left node with one carrying the final height;
                    // its flag now comes from step.kind, not from mode().
                    leftCursor.set(new Node3(step.y,
                            bestMin,
                            step.weight,
                            step.index,
                            step.kind == 2 || step.kind == 0));
                    // The right node takes the cost and bounds of the last node passed over, so
                    // beyond x the profile drops back to the level that held before the step.
                    result.insertAfter(new Node3(step.x,
                            minmax.cost,
                            minmax.lowerBound,
                            minmax.upperBound,
                            step.kind == 0 || step.kind == 1),
                            leftCursor);
                    step.solution = bestMin;
                    double overflow = bestMin - step.slack;
                    double limit = bestScore;
                    // bestScore changes only when this overshoot beats it: bestMin 4.5 with slack
                    // 3.0 gives 1.5.
                    cmp = overflow > limit ? 1 : overflow == limit ? 0 : -1;
                }
                if (cmp > 0) {
                    bestScore = Math.max(bestScore, bestMin - step.slack);
                }
                bestObjective = Math.max(bestObjective, bestMin);
                return;
            }
            scan = h;
            phase = 1;
        }
    }
}
