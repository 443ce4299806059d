package app.layout3;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import layout.core.LayoutDelegate;

/**
 * The frame of a shape, its outer padding and the layout features it offers as a node's view.
 */
public class BaseShape implements Figure, ShapeSpec, LayoutDelegate {
    /**
     * Writing these fields directly does not mark the bounds stale, whereas setFrame does.
     */
    protected double x;
    protected double y;
    protected double width;
    protected double height;
    private Padding outerPadding = new Padding(0.0, 0.0, 0.0, 0.0);
    private BatchAdapter sizeConstraintProvider = new BatchAdapter();
    // set when the bounds changed since they were last asked for
    private boolean boundsStale = true;

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setFrame(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        boundsChanged();
    }

    public void boundsChanged() {
        boundsStale = true;
    }

    public Rectangle2D.Double getBoundingBox() {
        // Reading the box counts as asking for it, so isInvalid is false afterwards, including
        // after calcUnionRect.
        boundsStale = false;
        // Every call returns a new rectangle, so callers may change it.
        return new Rectangle2D.Double(x, y, width, height);
    }

    // Adds this shape's bounding box to the rectangle; an empty rectangle becomes the box.
    public void calcUnionRect(Rectangle2D unionRect) {
        Rectangle2D box = getBoundingBox();
        // Without this step a start of 0, 0, -1, -1 joined with a box at 10, 10 would stretch the
        // union back to 0, 0.
        if (unionRect.getWidth() < 0 || unionRect.getHeight() < 0) {
            unionRect.setRect(box);
        } else {
            unionRect.add(box);
        }
    }

    // The bounds changed since they were last asked for.
    public boolean isInvalid() {
        return boundsStale;
    }

    public boolean isValid() {
        // Zero width or height still counts as valid.
        return width >= 0 && height >= 0;
    }

    public void visit(ShapeVisitor visitor) {
        visitor.visit(this);
    }

    public Padding getOuterPadding() {
        return outerPadding;
    }

    public void setOuterPadding(Padding padding) {
        outerPadding = padding;
    }

    // A plain shape has no auto-bounds feature.
    public BoundsFeature getAutoBoundsFeature() {
        return null;
    }

    public BatchAdapter getSizeConstraintProvider() {
        return sizeConstraintProvider;
    }

    public void write(ObjectOutputStream out) throws IOException {
        // read takes the values back in this same order.
        out.writeDouble(outerPadding.top);
        out.writeDouble(outerPadding.left);
        out.writeDouble(outerPadding.bottom);
        out.writeDouble(outerPadding.right);
    }

    public void read(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Java evaluates arguments left to right, so the reads fill top, left, bottom and right as
        // written; the frame is not read.
        outerPadding = new Padding(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
    }
}
