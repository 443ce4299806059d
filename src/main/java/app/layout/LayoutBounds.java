package app.layout;

import java.awt.Rectangle;

import core.layout.Cell;
import core.layout.Container;
import core.layout.Node;
import util.LayoutUtils;

//Keep class-package visibility
class LayoutBounds extends Node {

	private Rectangle bounds;

	public LayoutBounds(Container container, Rectangle bounds) {
		super(container);
		this.bounds = bounds;
	}

	/**
	 * This constructor takes no container.
	 */
	public LayoutBounds(Rectangle bounds) {
		this.bounds = bounds;
	}

	/**
	 * Checks if the given cell has any flags set
	 * 
	 * @param cell Cell to check
	 * @return True if the cell's flags are not zero, false otherwise
	 */
	public boolean hasFlags(Cell cell) {
		return cell.getFlags() != 0;
	}


	/**
	 * Applies the bounds to the given cell, updating the parent first if there is one
	 * @param cell Cell that receives the bounds
	 */
	public void layout(Cell cell) {
		// When a parent exists it is updated before the bounds are applied, so the parent's update
		// runs first and the bounds written next are what the cell keeps.
		if(getParent() != null) updateParent(cell);
		LayoutUtils.applyBounds(cell, bounds);
	}
}
