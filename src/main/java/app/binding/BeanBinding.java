package app.binding;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.Map;

public class BeanBinding {
    /**
     * Callback run by StateChangeListener when its condition turns true; it gets the listener
     * target, bean and map that were given to the listener's constructor.
     */
    public interface SelectionWrapper {
        void apply(PropertyListenerTarget listenerTarget, Bindable bean, Map bindMap);
    }

    // Property listener that keeps only a weak reference to its bean and runs the selection
    // each time the condition turns from false to true.
    private static final class StateChangeListener implements PropertyChangeListener {

        private PropertyListenerTarget target;

        private final Map properties;

        /**
         * Held weakly so the listener does not keep the bean alive; once the bean is collected,
         * propertyChange skips refresh.
         */
        private final WeakReference ownerRef;

        private final Condition binding;

        private final SelectionWrapper selection;

        private boolean lastState;

        public StateChangeListener(PropertyListenerTarget listenerTarget, Bindable owner, Condition condition, SelectionWrapper wrapper, Map props) {
            target = listenerTarget;
            properties = props;
            ownerRef = new WeakReference(owner);
            binding = condition;
            selection = wrapper;
            // Starting state comes from the bean at construction, so a condition already true then
            // runs no selection until it turns false and back to true.
            lastState = condition.check(owner);
        }

        public void propertyChange(PropertyChangeEvent evt) {
            Bindable mBean = (Bindable) ownerRef.get();
            if (mBean != null) {
                refresh(mBean);
                // With a live bean, forwarding to a BindingSource happens only when
                // propagateChanges is set; with a collected bean it always happens.
                if (!BindingSettings.propagateChanges) {
                    return;
                }
            }
            Object src = evt.getSource();
            if (src instanceof BindingSource) {
                ((BindingSource) src).notifyBinding(this);
            }
        }

        public void refresh(Bindable mBean) {
            boolean newState = binding.check(mBean);
            // A change from false to true runs the selection; from true to false it only records
            // the new state.
            if (newState != lastState) {
                if (newState) {
                    selection.apply(target, mBean, properties);
                }
                lastState = newState;
            }
        }
    }
}
