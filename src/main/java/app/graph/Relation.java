package app.graph;

import app.kinds.RelationKind;

/**
 * A relation of a program between a left and a right value.
 */
public interface Relation {
    int arity();

    RelationKind kind();

    Object left();

    Object right();

    Object label();
}
