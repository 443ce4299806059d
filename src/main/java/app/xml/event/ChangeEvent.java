/*
 * Carries a change's context and value alongside its source.
 */
package app.xml.event;

import java.util.EventObject;

public class ChangeEvent extends EventObject
{
	private final Context context;
	private final Object value;

	public ChangeEvent(Object source, Context context, Object value)
	{
		// EventObject throws IllegalArgumentException for a null source.
		super(source);

		this.context = context;
		this.value = value;
	}

	public Context getContext() {return context;}
	public Object getValue() {return value;}
}
