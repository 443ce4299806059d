/*
 * A test that says whether a given bean meets a condition.
 */
package app.binding;

public interface Condition {
    boolean check(Bindable bean);
}
