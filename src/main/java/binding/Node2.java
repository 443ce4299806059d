package binding;

/**
 * Orders the edges of a node by the value of the node at their other end, highest first.
 */
class Node2 extends ActionStepC {

    public int compare(Object o1, Object o2) {
        // Swapping the arguments turns lowest first into highest first; ties stay ties.
        return super.compare(o2, o1);
    }
}
