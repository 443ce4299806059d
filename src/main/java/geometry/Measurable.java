package geometry;

/**
 * Something measured on behalf of a target measure.
 */
interface Measurable {
    /**
     * The target is the measure this one is measured for.
     */
    void setTarget(Measurable target);
}
