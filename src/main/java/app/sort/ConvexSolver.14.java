package app.sort;

import java.util.Comparator;

class ConvexSolver {
	private double tolerance = 0.0;

	// orders points by quadrant first, then by their position inside the quadrant
	private static class Node2 implements Comparator{
		/**
		 * The casts throw ClassCastException for anything but ActionStepC, so only those can be
		 * sorted with this comparator.
		 */
		public int compare(Object o,Object o1){
			ActionStepC oo=(ActionStepC)o;
			ActionStepC  oo1=(ActionStepC)o1;
			byte quadrant=oo.quadrant();
			byte otherQuadrant=oo1.quadrant();
			// Both quadrants are bytes, so this subtraction cannot overflow; a lower quadrant
			// sorts first.
			if (quadrant!=otherQuadrant) return quadrant-otherQuadrant;
			// Cases 1 and 2 always return; cases 0 and 3, and any other quadrant value, may reach
			// the comparison below.
			switch (quadrant){
			case 0:
			if (oo.x>oo1.x&&oo.y<oo1.y) return -1;
			if (oo.x<=oo1.x&&oo.y>=oo1.y) return 1;//here when equal return 1
			if (oo.y<oo1.x) return -1;
			if (oo.y>=oo1.x)return 1;
			break;
			case 1:
			if (oo.x<oo1.x&&oo.y<oo1.y) return -1;
			if (oo.x>=oo1.x&&oo.y>=oo1.y) return 1;//figure out about =
			if (oo.x==oo1.x) return oo.y<oo1.y?-1:1;
			if (oo.y==oo1.y) return oo.x<oo1.x?-1:1;//for zero set it to the latter.
			return oo.x>=oo1.x?-1:1;
			case 2:
				if (oo.x>oo1.x&&oo.y>oo1.y) return -1;
				if (oo.x<=oo1.x&&oo.y<=oo1.y) return 1;//figure out about =
				if (oo.x==oo1.x) return oo.y>oo1.y?-1:1;
				if (oo.y==oo1.y) return oo.x>oo1.x?-1:1;//for zero set it to the latter.
				return oo.x<=oo1.x?-1:1;
			case 3:
			if (oo.x<oo1.x&&oo.y>oo1.y) return -1;
			if (oo.x>oo1.x&&oo.y<oo1.y) return 1;
			if (oo.y<oo1.x) return 1;
			if (oo1.y<oo.x) return -1;
			break;
			}
			//this should be the common point
			double d=oo.x-oo1.x;
			// Falls back to x ascending, then y ascending; 0 only when both coordinates match.
			if (d==0){
				double d1=oo.y-oo1.y;
				if (d1==0){
					double d2=oo.x-oo1.x;
					//in order to compare the other point whether it is equal
					return d2>0?-1:d2<0?1:0;//this 's a useless code!
				}else
				return d1>0?1:-1;
			}else
			return d>0?1:-1;
					
		}
	}
}
