package app.layout3;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A resizable shape with paddings, insets and a versioned stream form. It tells its owner's
 * listener and cache when its bounds change, and tracks how far it overflows its group's area.
 */
public class PolygonShape extends BaseShape
        implements Drawable, Resizable, Outlined, CacheHolder, Boundable {

    private boolean visible = true;
    private boolean closed;
    private boolean filled;

    /**
     * Shapes default to 100 by 80.
     */
    {
        width = 100.0;
        height = 80.0;
    }
    private double centerX;
    private double centerY;
    private double radius;
    private double rotation;
    private double strokeWidth = 15.0;
    private double cornerRadius = 15.0;
    private double padding = 15.0;
    private double margin = 15.0;
    private boolean antialias;

    private Node2 nodes;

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
					double maxWidth = sizeConstraintProvider.getMaximumSize().getWidth();
					double maxHeight = sizeConstraintProvider.getMaximumSize().getHeight();
					if (prefWidth > maxWidth)
						prefWidth = maxWidth;
					if (prefHeight > maxHeight)
						prefHeight = maxHeight;
				}
				// Both max sizes cap the preferred size here: a preferred 100 x 80 under a max of
				// 120 x 60 becomes 100 x 60 before the frame is set.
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

    private double top;
    private double left;
    private double bottom;
    private double right;

    private double arcWidth = 15;
    private double arcHeight = 15;
    private double offset = 15;

    public Padding createPadding() {
        return new Padding(top, left, bottom, right);
    }

    public Padding createCornerPadding() {
        return new Padding(arcWidth, cornerRadius, arcHeight, offset);
    }

    public static Node2 createNode() {
        return new Nodes.DefaultNode();
    }

    // While the owner has a cache, a feature bound to this shape is created lazily; otherwise the default is used.
    public BoundsFeature getAutoBoundsFeature() {
        if (owner.cache != null) {
            if (boundsFeature == null) {
                boundsFeature = new PolygonBoundsFeature(this);
            }
            return boundsFeature;
        }
        // Dropping the feature here means that once a cache returns, a fresh feature is built
        // rather than one left over from an earlier cache.
        boundsFeature = null;
        return super.getAutoBoundsFeature();
    }

    public void setInsets(Insets insets) {
        setPadding(new Padding(insets));
    }

    /**
     * Sets top, left, bottom and right, which createPadding gives back, and the arc, corner and
     * offset fields, which createCornerPadding gives back.
     */
    public void setPadding(Padding padding) {
        top = padding.top;
        left = padding.left;
        bottom = padding.bottom;
        right = padding.right;
        arcHeight = padding.bottom;
        arcWidth = padding.top;
        cornerRadius = padding.left;
        offset = padding.right;
        // The owner's cache, when present, is told of the change so it does not keep stale
        // geometry.
        if (owner.cache != null) {
            owner.cache.update(this);
        }
    }

    /**
     * Unlike setInsets, this sets the outer padding and leaves this shape's own fields untouched.
     */
    public void applyInsets(Insets insets) {
        setOuterPadding(new Padding(insets));
    }

    private double dx;
    private double dy;
    private double scaleX = 15.0d;
    private double scaleY = 15.0d;
    private double angle = 15.0d;

    /**
     * Copies only position and offset; size, scale, angle and radius keep their values.
     */
    public void applyState(ShapeState state) {
        this.x = state.x;
        this.y = state.y;
        this.dy = state.dy;
        this.dx = state.dx;
        // A null listener is skipped; otherwise it is told its owner only after the new position
        // is set.
        if (this.link.listener != null) {
            this.link.listener.setOwner(this);
        }
    }

    public void read(ObjectInputStream in)
    throws IOException, ClassNotFoundException {
        // The leading byte is the format version; only version 0 is known.
        switch (in.readByte()) {
        case 0:
            // Superclass data comes before this class's fields, the same as in write.
            super.read(in);
            this.closed = in.readBoolean();
            this.height = in.readDouble();
            this.width = in.readDouble();
            this.y = in.readDouble();
            this.dx = in.readDouble();
            this.x = in.readDouble();
            this.dy = in.readDouble();
            this.scaleY = in.readDouble();
            this.angle = in.readDouble();
            this.scaleX = in.readDouble();
            this.radius = in.readDouble();
            this.visible = in.readBoolean();
            if (Flags.strict) {
                return;
            }
            return;
        // Any version byte other than 0 ends in UnknownVersionException, and nothing after that
        // byte is read.
        default:
            break;
        }
        throw new UnknownVersionException();
    }

    /**
     * Field order here must match read exactly: version byte, superclass data, closed, height,
     * width, y, dx, x, dy, scaleY, angle, scaleX, radius, visible. Changing the order or adding a
     * field breaks reading of already written data unless the version byte changes too.
     */
    public void write(ObjectOutputStream out) throws IOException {
        out.writeByte(0);
        super.write(out);
        out.writeBoolean(this.closed);
        out.writeDouble(this.height);
        out.writeDouble(this.width);
        out.writeDouble(this.y);
        out.writeDouble(this.dx);
        out.writeDouble(this.x);
        out.writeDouble(this.dy);
        out.writeDouble(this.scaleY);
        out.writeDouble(this.angle);
        out.writeDouble(this.scaleX);
        out.writeDouble(this.radius);
        out.writeBoolean(this.visible);
    }

    public interface Listener {
        Rectangle2D getBounds(Figure figure);

        ShapeState getState(Figure figure);

        void setOwner(Figure figure);
    }

    static final class OwnerNode implements Node {
        final PolygonShape shape;

        OwnerNode(PolygonShape shape) {
            this.shape = shape;
        }
    }

    private boolean cached = true;
    private double topOverflow;
    private double bottomOverflow;
    private double leftOverflow;
    private double rightOverflow;
    private double tolerance = 15.0;

    static class Node2 implements NodeCallback
    {
        final PolygonShape shape;

        public Node2( final PolygonShape shape ) { this.shape = shape; }

        // A shape of fixed size is not checked for overflow.
        boolean isFixed() { return shape.isFixedSize(); }

        @Override
        public void update( boolean recalc )
        {
            // The flag is read once, so every exit below sees the same value.
            boolean runtimeEnabled = RuntimeFlags.enabled;

            // Overflows are recomputed only when they are stale and a recalculation is asked for;
            // every path still ends with cached equal to recalc.
            if ( !shape.cached && recalc ) {

                // A shape outside any group step has no area to overflow.
                if ( !shape.isInvalid() && !isFixed() && shape.parent.step != null ) {

                    PolygonShape.ActionStepC step = shape.parent.step;

                    Rectangle2D area = step.include( shape );

                    // Right and bottom edges of the step's bounds, e.g. x 10 with width 100 gives
                    // 110.
                    double rightEdge = area.getX() + area.getWidth();
                    double bottomEdge = area.getY() + area.getHeight();

                    // update overflow fields
                    shape.rightOverflow = shape.x + shape.width > rightEdge  ? shape.x + shape.width - rightEdge : 0;
                    // Each overflow is how far the shape pokes past that edge, or 0 when inside. A
                    // shape at x 100 with width 20 against edge 110 has right overflow 10.
                    shape.topOverflow =   shape.y < area.getY() ? area.getY() - shape.y : 0;
                    shape.bottomOverflow =  shape.y + shape.height > bottomEdge ? shape.y + shape.height - bottomEdge : 0;
                    shape.leftOverflow = shape.x < area.getX() ? area.getX() - shape.x : 0;

                    shape.cached = recalc;
                    step.update( shape );

                    if ( !runtimeEnabled )
                        return;
                }

                shape.cached = recalc;
                if (!runtimeEnabled )
                    return ;
            }

            shape.cached = recalc;
        }

        @Override
        public boolean isEmpty()
        {
            return shape.isValid() && !shape.isInvalid();
        }

        @Override
        public Rectangle2D getBounds()
        {
            PolygonShape.ActionStepC step = shape.parent.step;

            if ( step != null )
                return step.include( shape );

            // use default bounds when there is no step

            Rectangle2D.Double rect = new Rectangle2D.Double( 0, 0, -1, -1 ); // empty

            shape.calcUnionRect( rect );

            return rect;
        }

        @Override
        public void apply( ShapeVisitor visitor ){ shape.visit( visitor ); }

    }
    private BoundsFeature boundsFeature;
    private boolean autoResize;
    private double closedWidth;
    private double closedHeight;

    // Who is told of changes; a null listener or cache is skipped.
    final Owner owner = new Owner();
    final Link link = new Link();
    final Parent parent = new Parent();

    public PolygonShape() {
    }

    // A copy takes the frame of the shape it is made from.
    public PolygonShape(ShapeSpec spec) {
        if (spec instanceof BaseShape) {
            BaseShape source = (BaseShape) spec;
            setFrame(source.x, source.y, source.width, source.height);
        }
    }

    public boolean isAutoResize() {
        return autoResize;
    }

    public void setAutoResize(boolean autoResize) {
        this.autoResize = autoResize;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public double getClosedWidth() {
        return closedWidth;
    }

    public void setClosedWidth(double closedWidth) {
        this.closedWidth = closedWidth;
    }

    public double getClosedHeight() {
        return closedHeight;
    }

    public void setClosedHeight(double closedHeight) {
        this.closedHeight = closedHeight;
    }

    // The insets that setInsets keeps.
    public Insets getInsets() {
        return createCornerPadding().toInsets();
    }

    public Insets getBorderInsets() {
        return getOuterPadding().toInsets();
    }

    public void setBorderInsets(Insets insets) {
        applyInsets(insets);
    }

    interface ShapeListener {
        void shapeChanged(PolygonShape shape);
    }

    /**
     * Keeps the bounding box of each shape it is told about.
     */
    static class ShapeCache {
        final Map<PolygonShape, Rectangle2D> boxes = new HashMap<>();

        void update(PolygonShape shape) {
            boxes.put(shape, shape.getBoundingBox());
        }
    }

    static final class Owner {
        ShapeListener listener;
        // The shape is a cache holder, so it keeps a cache from the start.
        ShapeCache cache = new ShapeCache();
    }

    static final class Link {
        Listener listener;
    }

    static final class Parent {
        ActionStepC step;
    }

    /**
     * The layout step of a group: the area its member shapes must lie in, and the members that
     * overflow it by more than their tolerance.
     */
    public static class ActionStepC {
        private final Rectangle2D area;
        private final List<PolygonShape> members = new ArrayList<>();
        private final List<PolygonShape> overflowing = new ArrayList<>();

        public ActionStepC(Rectangle2D area) {
            this.area = area;
        }

        // Takes the shape in as a member and returns the area it must lie in.
        public Rectangle2D include(PolygonShape shape) {
            if (!members.contains(shape)) {
                members.add(shape);
            }
            return area;
        }

        public void update(PolygonShape shape) {
            double overflow = Math.max(Math.max(shape.topOverflow, shape.bottomOverflow),
                    Math.max(shape.leftOverflow, shape.rightOverflow));
            overflowing.remove(shape);
            if (overflow > shape.tolerance) {
                overflowing.add(shape);
            }
        }

        public List<PolygonShape> getOverflowing() {
            return overflowing;
        }
    }
}
