package app.layout;

/**
 * What a step takes from another: its value, right edge and drag.
 */
public interface StepSpec {
    double getValue();

    double getRight();

    double getDrag();
}
