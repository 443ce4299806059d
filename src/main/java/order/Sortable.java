package order;

/**
 * What an order does with the nodes it sorts: wraps them, pairs them, compares them.
 */
public interface Sortable {
    Wrapper wrap(Object t);

    Wrapper wrapList(Object t);

    Object compare(Object a, Object b);

    boolean equalsNode(Object a, Object b);

    Object getClassNode(Object t);
}
