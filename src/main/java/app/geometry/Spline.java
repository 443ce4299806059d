package app.geometry;

import java.util.HashMap;
import java.util.Map;

import support.Sampling;
import support.iter.Cursor;

class Spline implements Curve {

	private double scale = 2;
	// slot of each node in values and weights
	private Map indexMap = new HashMap(); 
	private double[] values;
	private double[] weights;
	
	private void fill(Knot[] knots, Sampling.Points points) { 
		// Flags.state is read once, so a nonzero value stops filling after the first node.
		int flag = Flags.state;
		for (int i = 0; i < knots.length; i++) {
			Cursor cursor = knots[i].getPoints().cursor();
			while (cursor.hasNext()) { 
				Node node = (Node) cursor.current();
				// Every node met must already be in indexMap, or the unboxing throws.
				int index = ((Integer)indexMap.get(node)).intValue(); 
				values[index] = computeValue(node, points);
				weights[index] = computeWeight(node, points);
				cursor.advance();
				if (flag != 0) return;
			} 
			if (flag != 0) return;
		}
	} 
	

	// The value of the curve at a node is the node's own.
	private double computeValue(Node node, Sampling.Points points) {
		return node.getValue();
	}

	// Each node weighs as one sample among all.
	private double computeWeight(Node node, Sampling.Points points) {
		return 1.0 / points.size();
	}
}
