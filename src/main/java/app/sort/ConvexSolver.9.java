package app.sort;

import java.util.ArrayList;
import java.util.List;

class ConvexSolver {
	private ArrayList points = new ArrayList<>();
	private List chains;
	private double spacing;
	private double tolerance = 0.0;
	private int maxIter = 100;

	/**
	 * Walks each chain back from its end and pushes entries to flippedSide while their orientation
	 * is 3. It stops at the first other orientation or at the chain start.
	 */
	public void fillLower() {
		boolean debug = Settings.debug;
		chainLoop:
		for (ActionStepC[] chain : (List<ActionStepC[]>) chains) {
			int value = chain.length;
			int offset = 1;
			restart:
			while (true) {
				int i = value - offset;
				do {
					if (i < 0)
						continue chainLoop;
					value = chain[i].orientation;
					offset = 3;
					if (debug)
						continue restart;
					// walk back over the trailing orientation-3 entries
					if (value != offset)
						continue chainLoop;
					// Position (x, y) becomes (-y, -x), so (2, 5) is pushed as (-5, -2). The
					// velocity components are swapped with no sign change.
					ActionStepC p = chain[i];
					double xx = p.x;
					double yy = p.y;
					double vxx = p.vx;
					double vyy = p.vy;
					// push the point mirrored, then restore its coordinates
					p.y = -xx;
					p.x = -yy;
					p.vy = vxx;
					p.vx = vyy;
					push(flippedSide, p);
					// The coordinates are restored afterwards, but the weight stays negated.
					p.weight = -p.weight;
					p.x = xx;
					p.y = yy;
					p.vy = vyy;
					p.vx = vxx;
					i--;
				} while (!debug);
				return;
			}
		}
	}

	/**
	 * Pushes entries from after the leading 0s up to the split to side. Then, from the chain end
	 * past the trailing 3s down to just after the split, it pushes entries mirrored to
	 * flippedSide. Only position is mirrored here, not velocity. An empty chain pushes nothing.
	 */
	public void fillUpper() {
		boolean debug = Settings.debug;
		chainLoop:
		for (ActionStepC[] chain : (List<ActionStepC[]>) chains) {
			int bot = findSplit(chain);
			int top = 0;
			while (true) {
				int value = 0;
				boolean pushing;
				if (top <= bot) {
					value = chain[top].orientation;
					if (!debug) {
						if (value == 0) {
							// skip the leading orientation-0 entries
							top++;
							if (!debug)
								continue;
							pushing = false;
						} else
							pushing = false;
					} else
						pushing = true;
				} else
					pushing = false;
				while (true) {
					if (pushing) {
						if (value <= bot) {
							ActionStepC p = chain[top];
							push(side, p);
							top++;
							if (!debug) {
								pushing = false;
								continue;
							}
						} else
							top = chain.length - 1;
						while (true) {
							int orientation = 0;
							int limit = 0;
							boolean flipping;
							if (top > bot) {
								orientation = chain[top].orientation;
								limit = 3;
								if (!debug) {
									if (orientation == limit) {
										// skip the trailing orientation-3 entries
										top--;
										if (!debug)
											continue;
										flipping = false;
									} else
										flipping = false;
								} else
									flipping = true;
							} else
								flipping = false;
							while (true) {
								if (flipping) {
									if (orientation > limit) {
										ActionStepC p = chain[top];
										double xx = p.x;
										double yy = p.y;
										// push the point mirrored, then restore its position
										p.y = -xx;
										p.x = -yy;
										push(flippedSide, p);
										p.weight = -p.weight;
										p.x = xx;
										p.y = yy;
										top--;
										if (!debug) {
											flipping = false;
											continue;
										}
										return;
									}
									continue chainLoop;
								}
								// orientation and limit now hold indices, so the check above
								// compares top with bot.
								orientation = top;
								limit = bot;
								flipping = true;
							}
						}
					}
					// From here value holds an index compared with bot, not an orientation.
					value = top;
					pushing = true;
				}
			}
		}
	}

	/**
	 * Picks the last index of the first part. With no orientation-3 entry it is the last index;
	 * with no orientation-0 entry it is the index before the first 3; otherwise it is midway from
	 * the last 0 to the first 3, so a 0 at 2 and a 3 at 7 give 4. An empty chain gives -1.
	 */
	private int findSplit(ActionStepC[] chain) {
		int bot = -1;
		int top = chain.length;
		boolean debug = Settings.debug;
		 for (int atI = 0; atI < chain.length; atI++) {
			      ActionStepC v = chain[atI];
			      int orientation = v.orientation;
			      if (debug) break;
			      boolean cont = false;
			      if (orientation == 0 ) {
			    	    // remember the last index with orientation 0
			        bot = atI;
			        cont = !debug;
			      }
			      if (!cont) {
			        if (v.orientation == 3) {
			          if (top == chain.length) {
			            // remember the first index with orientation 3
			          	top = atI;
			          }
			        }
			      }
			    }
		 int split = chain.length - 1;
		 if (top == chain.length) 
			split = top - 1;
		 else {
			 if (bot < 0) 
			      split = top - 1;
			     else
			      split = Math.min(chain.length - 1, bot + (top - bot) / 2); 
		 }

		    return split;
	}
}
