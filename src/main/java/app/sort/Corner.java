/*
 * Computes anchor points on one edge of a Frame, picked by a corner index. offsetX and offsetY
 * give a displacement from the frame's centre: shift slides along the edge, and normalShift pushes
 * perpendicular to it, away from the frame. point adds that displacement to the centre, which it
 * derives from getX, getY and the frame's size.
 */
package app.sort;

import model.frame.Frame;
import graph.geom.Point;

/**
 * @class Corner
 * @brief Corner is an Anchor defined for a Frame object
 */
class Corner extends Anchor{
	
	/**
	 * Must be 0 to 3; any other value makes offsetX and offsetY throw.
	 */
	protected int corner;
	/**
	 * When true, the anchor keeps the same edge but starts at that edge's far end and slides back
	 * toward this corner.
	 */
	protected boolean flipped;
	protected Frame frame;
	
	// /!\ corner is a integer 0:SW, 1:SE, 2:NE, 3:NW /!\
	public Corner(Frame frame, int corner, boolean flipped){
		this.frame   = frame;
		this.corner  = corner;
		this.flipped = flipped;
	}
	
	/**
	 * For width 10, corner 0, unflipped and shift 2, this returns -5+2=-3, so point lands at
	 * frame.getX()+2.
	 */
	public double offsetX(double shift, double normalShift){
		if(flipped){
	    	switch(corner){
			    case 0:  return frame.getWidth()*0.5- shift;
			    case 1:  return frame.getWidth()*0.5+ normalShift;
			    case 2:  return frame.getWidth()*-0.5+ shift;
			    case 3:  return frame.getWidth()*-0.5- normalShift;
			    default: throw new RuntimeException("Cannot be!");}
	    }else{
	    	switch(corner){
			    case 0:  return frame.getWidth()*-0.5+shift;
			    case 1:  return frame.getWidth()*0.5+  normalShift;
			    case 2:  return frame.getWidth()*0.5- shift;
			    case 3:  return frame.getWidth()*-0.5- normalShift;
			    default: throw new RuntimeException("Cannot be!");}
	    }
	}
	
	/**
	 * Along-edge and normal roles swap between axes by corner, so corners 0 and 2 always apply
	 * normalShift here.
	 */
	public double offsetY(double shift, double normalShift) {
	    if(flipped){
	    	switch(corner){
			    case 0:  return frame.getHeight()*-0.5-normalShift;
			    case 1:  return frame.getHeight()*0.5-shift;
			    case 2:  return frame.getHeight()*0.5+normalShift;
			    case 3:  return frame.getHeight()*-0.5+shift;
			    default: throw new RuntimeException("Cannot be!");}
	    }else{
	    	 switch(corner){
			    case 0:  return frame.getHeight()*-0.5-normalShift;
			    case 1:  return frame.getHeight()*-0.5+shift;
			    case 2:  return frame.getHeight()*0.5+normalShift;
			    case 3:  return frame.getHeight()*0.5-shift;
			    default: throw new RuntimeException("Cannot be!");}
	    }
	}
	
	/**
	 * Centre plus offset, so offsets of minus half the size reach the frame's edges.
	 */
	public Point point(double shift, double normalShift){
		return new Point(frame.getX() + frame.getWidth() *0.5+offsetX(shift, normalShift), 
						 frame.getY() + frame.getHeight()*0.5+offsetY(shift, normalShift));
	}
}
