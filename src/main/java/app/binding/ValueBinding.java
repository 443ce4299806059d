/*
 * Value receiver contract plus target-aware bind overloads for object, boolean, double and int
 * values.
 */
package app.binding;

public interface ValueBinding extends app.core.ValueReceiver {

	void bind(BindingTarget target, Object value);

	void bind(BindingTarget target, boolean value);

	void bind(BindingTarget target, double value);

	void bind(BindingTarget target, int value);

}
