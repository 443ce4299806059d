/*
 * Declares one operation that takes a Target and returns a Target.
 */
package app.binding;

import core.flow.Target;

public interface Binding {
    Target bind(Target target);
}
