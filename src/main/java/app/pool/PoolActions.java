/*
 * Sends one stored value to a target, then to the registry's primary handler as listener or sink,
 * then to a secondary observer, and finally to the primary handler itself.
 */
package app.pool;

import observers.ValueObserver;

public class PoolActions extends PoolActionBase {

	
	public static class ActionStepG implements ActionStepC{
		
		private static final boolean flag = false;
		private Object value;

		private void apply(ActionTarget target, ActionContext context){
			target.accept(value, context);
			
			ActionHandler handler = registry.primaryHandler();
			// a listener may keep the value from also reaching a sink
			dispatch: {
				if (handler instanceof ValueHandlers.Listener){
					((ValueHandlers.Listener) handler).onValue(value);
					// With cascade off, the labeled break skips the sink step.
					if (!ActionTarget.cascade) {
						break dispatch;
					}
				}
				if (handler instanceof ValueSink){
					((ValueSink) handler).consume(value);
				}
			}
			
			ActionHandler secondary = registry.secondaryHandler();
			if (secondary instanceof ValueObserver){
				((ValueObserver) secondary).observe(value);
			}
			
			// Attach runs before handle, even when no branch above matched.
			attach(handler);
			handler.handle(value);
		}
	}

}
