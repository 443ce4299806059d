/*
 * Declares a method-less listener interface that, by extending EventListener, fits Swing listener
 * lists.
 */
package app.layout3;

import java.util.EventListener;

public interface BindingListener extends EventListener {
}
