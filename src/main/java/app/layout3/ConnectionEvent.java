/*
 * Event fired by a ConnectionManager that carries a byte type code, an untyped payload and a
 * detail object. Listeners read these back through getters, and can view the payload as a
 * BatchAdapter when it is one.
 */
package app.layout3;

import java.util.EventObject;

import core.batch.BatchAdapter;

public class ConnectionEvent
extends EventObject
{
	private Object payload;
	private Object detail;
	private byte type;

	public ConnectionEvent (
		ConnectionManager source,
		byte type, BatchAdapter payload, Object detail)
	{
		super(source);

		this.type = type;
		this.payload = payload;
		this.detail = detail;
	}

	/**
	 * Stores the same fields as the BatchAdapter overload; Java picks that overload when the
	 * argument's static type is BatchAdapter.
	 */
	public ConnectionEvent (
		ConnectionManager source,
		byte type, Object payload, Object detail)
	{
		super(source);

		this.type = type;
		this.payload = payload;
		this.detail = detail;
	}

	public ConnectionManager getConnectionManager () {
		// The cast holds because both constructors accept only a ConnectionManager as the source.
		return (ConnectionManager)getSource();
	}

	public byte getType () {
		return type;
	}

	public BatchAdapter getBatchAdapter () {
		// Yields null for a null payload or any non-BatchAdapter payload, so callers must check
		// the result.
		return (payload instanceof BatchAdapter)
			?    (BatchAdapter)payload
			: null;
	}

	public Object getPayload () {
		return payload;
	}

	public Object getDetail () {
		return detail;
	}

	public static final byte TYPE_0 = 0;
	public static final byte TYPE_1 = 1;
	public static final byte TYPE_2 = 2;
	public static final byte TYPE_3 = 3;
	public static final byte TYPE_4 = 4;
	public static final byte TYPE_5 = 5;
	public static final byte TYPE_6 = 6;
	public static final byte TYPE_7 = 7;
	public static final byte TYPE_8 = 8;
	public static final byte TYPE_10= 10;
	public static final byte TYPE_11= 11;
}
