/*
 * Array receiver contract plus a bind method taking Value arrays.
 */
package app.binding;

import app.core.Value;

public interface ArrayBinding extends app.core.ArrayReceiver {

	void bind(Value[] values);

}
