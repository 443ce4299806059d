package app.routing;

import app.model.Building;
import app.model.Panel;

public class BendRouter implements Routable {
	private Panel target;
	private boolean interfaceMode;
	private boolean flagged;
	private long delay = 300; 
	/**
	 * Starts true, so a new router counts as enabled until setEnabled(false) is called.
	 */
	private boolean enabled = true;
	private Node2 next;
	int  width,size;

	public BendRouter() {
	}

	/**
	 * Sets target to the building and next to the network's node for that building; the no-arg
	 * constructor leaves both fields null.
	 */
	public BendRouter(Network network, Building building) {
		init(network, building);
	}

	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean b) {
		enabled=b;
	}
	
	public long getDelay() {
		return delay;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	/**
	 * Replaces any target, including the building that init assigned.
	 */
	public void setTarget(Panel panel) {
		target=panel; 
	}

	public boolean isInterface() {
		return interfaceMode;
	}
	public void setInterface(boolean b) {
		this.interfaceMode=b;
	}
	
	/**
	 * Resets the next node, if there is one.
	 */
	public void reset() {
		// Skips the call when next is null, as after the no-arg constructor, so reset then does
		// nothing.
		if (next != null) {
			next.reset();
		}
	}

	private void init(Network network, Building building) {
		target = building;
		next = network.nodeFor(building);
	}
}
