package app.sort;

import common.model.Point;

public class AdaptiveSimpson implements EulerNewton 
{
	private double half = 0.5;
	private double zero = 0.0;

    public static final int MIN_DEPTH = 1;


	// Largest segment value along the node chain, or zero if there is none.
	protected double integrate(Interval interval, Integrand function, Partition partition) {
		boolean done = Flags.halt;
		double result = 0;
		boolean haveValue = false;
		// Walks the node chain from the partition's left node; each node's left point is evaluated
		// and only non-null segments count toward the maximum.
		Node pa = partition.left().simpson();
		do 
          	{
	  		if (pa != null) 
            		{
	    			Segment pal = function.left((Point) pa.left()).simpson();
	    			// Checked after the lookup, so a set halt flag still performs one evaluation
	    			// before leaving.
	    			if (done) break;
	    			if (pal != null) 
          			{
	      				result = Math.max(result, pal.value());
	      				haveValue = true;
	    			}//if
	    			pa = pa.next();
	  		}//if
	  		else break;
		} 
        	while (!done);
  		// Result starts at zero, so negative segment values never lower it.
  		if (haveValue) return result;
  		else return zero;
	}// integrate





    	protected double integrate(Interval interval, Integrand function, Point pa1, int depth, double limit) 
    	{
		Segment pal = function.left(pa1).simpson();
		// Falls back to 0.5 when the point yields no segment.
		return (pal!=null ? pal.estimate() : half);
	}// integrate
}// class AdaptiveSimpson
