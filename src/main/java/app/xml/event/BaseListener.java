/*
 * Filters each event through accepts, then hands its unpacked source, payload and context to the
 * subclass's handle method.
 */
package app.xml.event;

public abstract class BaseListener implements Listener
{
	@Override public void onEvent(ListenerEvent event) throws ListenerException
	{
		if(accepts(event))
		{
			handle(event.getSource(), event.getPayload(), event.getContext());
			// Reached only when handle returns normally, so a thrown ListenerException leaves the
			// event unmarked.
			event.setHandled(true);
		}
	}

	public abstract void handle(Object source, Payload payload, Context context) throws ListenerException;
	public abstract boolean accepts(ListenerEvent event);
}
