package app.sort.step;

interface SortNode {
    Object value();

    void setValue(Object value);

    // Null after the last node.
    SortNode next();
}
