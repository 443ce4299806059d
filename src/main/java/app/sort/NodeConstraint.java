package app.sort;

/**
 * Where a sequence constraint puts a node: at the start, at the end, or nowhere in particular.
 */
enum NodeConstraint {
    /**
     * NONE answers false to both isAtStart and isAtEnd.
     */
    NONE, AT_START, AT_END;

    boolean isAtStart() {
        return this == AT_START;
    }

    boolean isAtEnd() {
        return this == AT_END;
    }
}
