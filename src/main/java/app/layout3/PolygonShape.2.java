package app.layout3;

import java.awt.geom.Rectangle2D;

public class PolygonShape extends BaseShape implements Resizable {

	private boolean fixedSize = true;
	private boolean dirty;
	private boolean locked;
	private double prefWidth = 100;
	private double prefHeight = 80;
	private boolean updating;

	public void calcUnionRect(Rectangle2D unionRect) {
		// guards against re-entry while the listener is being notified
		if (updating)
			return;
		// The shape is locked before the listener runs, so getBoundingBox calls made during
		// notification also notify.
		if (owner.listener != null) {
			setLocked(true);
			try {
				updating = true;
				owner.listener.shapeChanged(this);
			} finally {
				updating = false;
			}
		}
		super.calcUnionRect(unionRect);
	}

	public boolean isFixedSize() {
		return fixedSize;
	}

	public void setFixedSize(boolean fixedSize) {
		this.fixedSize = fixedSize;
	}

	public boolean isDirty() {
		return dirty;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public double getPrefWidth() {
		return prefWidth;
	}

	public void setPrefWidth(double prefWidth) {
		this.prefWidth = prefWidth;
	}

	public double getPrefHeight() {
		return prefHeight;
	}

	public void setPrefHeight(double prefHeight) {
		this.prefHeight = prefHeight;
	}

	public ShapeSpec createCopy(ShapeSpec srcSpec) {
		return new PolygonShape(srcSpec);
	}

	public void setDirty(boolean dirty) {
		// Setting the same dirty value again is a no-op, so the frame is not reset and the shape
		// is not locked.
		if (this.dirty != dirty) {
			this.dirty = dirty;
			if (dirty) {
				BatchAdapter sizeConstraintProvider = getSizeConstraintProvider();
				if (sizeConstraintProvider != null) {
					double maxWidth = sizeConstraintProvider.getMaxSize().getWidth();
					double maxHeight = sizeConstraintProvider.getMaxSize().getHeight();
					if (prefWidth < maxWidth)
						prefWidth = maxWidth;
					if (prefHeight < maxHeight)
						prefHeight = maxHeight;
				}
				// Both max sizes act as a floor here: a preferred 100 x 80 under a max of 120 x 60
				// grows to 120 x 80 before the frame is set.
				super.setFrame(x, y, prefWidth, prefHeight);
				if (ConstraintFlags.enforceSize) {
					// With enforceSize on, the preferred size is read back from the frame that
					// super.setFrame produced, so prefWidth and prefHeight only ever hold the size
					// actually applied.
					prefWidth = width;
					prefHeight = height;
				}
			} else {
				prefWidth = width;
				prefHeight = height;
			}
			setLocked(true);
			boundsChanged();
		}
	}

	@Override
	public Rectangle2D.Double getBoundingBox() {
		// A locked shape notifies the listener on every bounds query, and nothing in this class
		// clears the lock once set.
		if (isLocked() && owner.listener != null) {
			owner.listener.shapeChanged(this);
			boundsChanged();
		}
		return super.getBoundingBox();
	}
}
