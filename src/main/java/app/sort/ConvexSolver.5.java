package app.sort;

class ConvexSolver {

    private double tolerance = 0.0;

    /**
     * Compares two action steps by their kind, their centers and their radius.
     * Returns a value from -3 to 3; 0 means that no order could be found.
     */
    private int compare(ActionStepC A, ActionStepC B) {

        // Ranges that do not overlap give no order.
        if (A.centerB + A.radius < B.centerA - B.radius)
            return 0;
        // Each range is widened by its own radius, and touching ends still overlap: A ending at 4
        // with radius 1 and B starting at 6 with radius 1 both reach 5 and are compared.
        if (A.centerA - A.radius > B.centerB + B.radius)
            return 0;

        if (B.kind() == A.kind()) {

            switch (B.kind()) {
            // Also covers kind 0 and any kind without its own case; case 3 uses the opposite
            // signs.
            default:
                if (A.centerA <= B.centerA) {
                    if (A.centerB >= B.centerB)
                        return -2;
                } else {
                    if (A.centerB < B.centerB)
                        return 2;
                }

                break;
            case 1:
                // The range of A contains the range of B
                if (A.centerA <= B.centerA && A.centerB >= B.centerB) {

                    // isTolA compares the start centers and isTolB the end centers; only a match
                    // at exactly one end gives an order.
                    boolean isTolA = withinTolerance(A.centerA, A.radius, B.centerA, B.radius);
                    boolean isTolB = withinTolerance(A.centerB, A.radius, B.centerB, B.radius);

                    if (isTolA && !isTolB) {
                        return 1;
                    } else if (isTolB && !isTolA) {
                        return -1;
                    }

                    // Both ends or neither within tolerance gives no order. Identical ranges land
                    // here, since they pass the first containment test.
                    return 0;
                }
                // The range of B contains the range of A
                if (B.centerA <= A.centerA && B.centerB >= A.centerB) {

                    boolean isTolA = withinTolerance(A.centerA, A.radius, B.centerA, B.radius);
                    boolean isTolB = withinTolerance(A.centerB, A.radius, B.centerB, B.radius);

                    if (isTolA && !isTolB) {
                        return -1;
                    } else if (isTolB && !isTolA) {
                        return 1;
                    }

                    return 0;
                }

                // Partial overlap: the step that starts and ends first gets 2; case 2 flips this
                // sign.
                if (A.centerA <= B.centerA && A.centerB <= B.centerB) {
                    return 2;
                } else if (B.centerA <= A.centerA && B.centerB <= A.centerB) {
                    return -2;
                }
                break;
            case 2:

                // The range of A contains the range of B
                if (A.centerA <= B.centerA && A.centerB >= B.centerB) {

                    boolean isTolA = withinTolerance(A.centerA, A.radius, B.centerA, B.radius);
                    boolean isTolB = withinTolerance(A.centerB, A.radius, B.centerB, B.radius);

                    if (isTolA && !isTolB) {
                        return -1;
                    } else if (isTolB && !isTolA) {
                        return 1;
                    }

                    return 0;
                }
                // The range of B contains the range of A
                if (B.centerA <= A.centerA && B.centerB >= A.centerB) {

                    boolean isTolA = withinTolerance(A.centerA, A.radius, B.centerA, B.radius);
                    boolean isTolB = withinTolerance(A.centerB, A.radius, B.centerB, B.radius);

                    if (isTolA && !isTolB) {
                        return 1;
                    } else if (isTolB && !isTolA) {
                        return -1;
                    }

                    return 0;
                }

                if (A.centerA <= B.centerA && A.centerB <= B.centerB) {
                    return -2;
                } else if (B.centerA <= A.centerA && B.centerB <= A.centerB) {
                    return 2;
                }
                break;
            case 3:
                if (A.centerA <= B.centerA) {
                    if (A.centerB >= B.centerB) {
                        return 2;
                    }
                } else {

                    if (A.centerB < B.centerB) {
                        return -2;
                    }
                }

                break;
            }
            // Any case that breaks without returning ends here with no order.
            return 0;

        } else {
            // Steps of kind 0 and kind 3 decide the order first
            if (B.kind() == 0) {
                return -3;
            } else if (A.kind() == 0) {
                return 3;
            }

            // Kind 0 is tested first, so when one step is kind 0 and the other kind 3, the kind-0
            // rule decides.
            if (B.kind() == 3) {
                return 3;
            } else if (A.kind() == 3) {
                return -3;
            }

            boolean isTolA = withinTolerance(A.centerA, A.radius, B.centerA, B.radius);
            boolean isTolB = withinTolerance(A.centerB, A.radius, B.centerB, B.radius);
            // Here the kinds differ and neither is 0 or 3; the branch for kind 2 on A uses the
            // opposite signs of the else branch.
            if (A.kind() == 2) {
                if (isTolA) {
                    if (!isTolB) {
                        return 2;
                    }

                    // Both centers within tolerance: the smaller offset decides
                    double diffA = Math.abs(A.centerA - B.centerA);
                    double diffB = Math.abs(A.centerB - B.centerB);
                    // Equal offsets, including two exact matches, leave the pair unordered.
                    if (diffA == diffB) {
                        return 0;
                    }
                    return diffA > diffB ? -1 : 1;
                }
                if (isTolB) {
                    return -2;
                }
            } else {
                if (isTolA) {
                    if (!isTolB) {
                        return -2;
                    }

                    // Both centers within tolerance: the smaller offset decides
                    double diffA = Math.abs(A.centerA - B.centerA);
                    double diffB = Math.abs(A.centerB - B.centerB);
                    if (diffA == diffB) {
                        return 0;
                    }
                    return diffA > diffB ? 1 : -1;
                }
                if (isTolB) {
                    return 2;
                }
            }

            return 0;
        }
    }

    private boolean withinTolerance(double a, double tolA, double b, double tolB) {
        // Strict comparison against the smaller radius, so a zero radius on either side never
        // matches. Example: centers 5 and 5.4 with radii 1 and 0.5 match, since 0.4 < 0.5.
        return Math.abs(a - b) < Math.min(tolA, tolB);
    }
}
