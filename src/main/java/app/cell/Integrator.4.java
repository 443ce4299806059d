package app.cell;

import geometry.polygon.Shape;
import geometry.polygon.Vertex;

import java.util.Comparator;

public class Integrator extends Base {

    // sorts the shape's vertices by their angle around the shape's center
    private void sortByAngle(final Shape shape) {
	final Graph graph = (Graph) shape.getGraph();
	
	// get center of polygon
	final Point polygonRef = graph.getVertex(shape);

	// get first vertex and its angle as reference for sort comparison
	final Point pivotPoint = shape.size() > 0 ? 
	    graph.getVertex(shape.head().getPoint()) : null;
		    
	// An empty shape has nothing to sort, so any reference angle will do.
	final double rootAngle = pivotPoint == null ? Math.PI : 
	    angleBetween(polygonRef, pivotPoint);
	
	shape.sort(new Comparator() {
		
		// compare points based on angle in polygon
		public int compare(Object l, Object r) {
			double lAngle, rAngle;
			
			Vertex lVertex = (Vertex) l;
			Vertex rVertex = (Vertex) r;
			
			Point lPoint = graph.getVertex(lVertex.label());
			Point rPoint = graph.getVertex(rVertex.label());
			
			lAngle = angleBetween(polygonRef, lPoint);
			// Angles below the pivot's are shifted up by 2π, so every angle lies in [rootAngle,
			// rootAngle + 2π) and the sweep starts at the first vertex.
			if (lAngle < rootAngle) lAngle += 2 * Math.PI;
			rAngle = angleBetween(polygonRef, rPoint);
			if (rAngle < rootAngle) rAngle += 2 * Math.PI;
			
			// A larger angle sorts first, so the order is descending and the former head vertex
			// ends last.
			return lAngle < rAngle ? 1 : (lAngle > rAngle ? -1 : 0);
		}
	});
    }
    
}
