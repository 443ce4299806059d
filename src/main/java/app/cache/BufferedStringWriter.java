package app.cache;

import shared.model.Counter;
import shared.model.Node2;

public class BufferedStringWriter implements Writable {
	private Counter count;
	private Node2 buffer = null;
	private Node node;
	public static int size;

	public BufferedStringWriter(Counter count){
		this.count = count;
		// Constructor defers setup to init() once the counter is stored.
		init();
	}
}
