package app.layout;

import java.util.ArrayList;

public class SerialWriter implements Positioned {

	protected double[] xs;
	protected double[] ys;

	protected void reverseCopy() {
		// The flag is read once, so a change during the loop is not seen.
		final boolean cancelled = Options.cancelled; // local cache
		for (int i = nodes.length - 1; i >= 0 ; i--){
			xs[i] = geometry.getX(nodes[i]);
			ys[i] = geometry.getY(nodes[i]);
			if (cancelled) break;
		}	
	}

	/**
	 * Randomly nudges nodes that share a position with another node,
	 * repeating until no two nodes coincide.
	 */
	private void clusterNodes() {
		final boolean cancelled = Options.cancelled; // local cache
		// Initial capacity, e.g. 80 nodes gives 20.
		ArrayList<Deduper> same = new ArrayList<Deduper>((nodes.length / 8) + 10);
		do {
			same.clear();
			rescan:
			while (true) {
				int from = -1;
				boolean scanned = true;
				for (int i = nodes.length - 1; i >= 0 ; i--){
					if (cancelled) {
						// interrupted before scanning: nudge from the index below
						from = i - 1;
						scanned = false;
						break;
					}
					for (int j = i -1; j >= 0; j--){
						double dist = Math.sqrt(
							( (xs[i]-xs[j]) *(xs[i]-xs[j]) ) +
							( (ys[i]-ys[j]) *(ys[i]-ys[j]) )
						);
						// Distance is zero only when both coordinates match exactly. The inner
						// break adds each node at most once, and only the higher-index node of a
						// pair.
						if (dist <= 0) {
							same.add(nodes[i]);
							break;
						}					
						if (cancelled) break;
					}
					if (cancelled) break;
				}
				if (scanned) {
					from = same.size() - 1;
				}
				for (int j = from; j>=0; j--){
					Deduper n = same.get(j);
					// Relies on getIndex matching the node's slot in xs and ys.
					int i = n.getIndex();
					xs[i] += random.randomBetween(-1.0, 1.0);
					ys[i] += random.randomBetween(-1.0, 1.0);
					if (cancelled) continue rescan;
				}
				break;
			}
		} while (!same.isEmpty());
	}

	public Owner getOwner() {
		return owner;
	}

	public void setOwner(Owner owner) {
		this.owner = owner;
	}

}
