package app.sort;

import base.geom.Point;
import base.model.Element;
import base.model.state.Snapshot;

/**
 * Contract only; the interface states no ranges, ordering between setters and add, or behaviour on
 * empty input, so callers must not assume any beyond these signatures.
 */
interface Sorter {

    void setStart(double start);

    void setEnd(double end);

    void setStep(double step);

    void setLimit(double limit);

    void setCapacity(double capacitiy);

    void setOffset(double offset);

    void setWeight(double weight);

    void setScale(double scale);

    int size();

    void setDepth(Element o);

    void add(Element index);

    /**
     * Returns a Snapshot; whether accumulated elements are cleared is left to implementations.
     */
    Snapshot reset();

    double getTop();

    double getLeft();

    double getRight();

    double getBottom();

    double getDepth();

    double getHeight();

    Point pair(double absolute_fit, double meaningful);

    Point span(double absolute_fit, double meaningful);

    double getOffset(double absolute_fit, double meaningful_fit);

    double getWeight(double absolute_fit, double benign_fit);
}
