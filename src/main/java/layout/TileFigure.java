/*
 * Holds a tile's size, fill colour, shape type and mark in mutable fields set through setters.
 * createCopy builds a new figure through the same setters, so the copy starts with equal field
 * values.
 */
package layout;

import java.awt.Color;

import app.model.Figure;

/**
 * The figure of a tile: a shape of a size and a fill colour, marked or not.
 */
public class TileFigure implements Figure {
    private double width;
    private double height;
    private Color fillColor;
    private byte shapeType;
    private boolean marked;

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public void setShapeType(byte shapeType) {
        this.shapeType = shapeType;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isMarked() {
        return marked;
    }

    /**
     * The fill Color reference is shared with the copy rather than duplicated; later setters on
     * either figure do not affect the other.
     */
    public Figure createCopy() {
        TileFigure copy = new TileFigure();
        copy.setSize(width, height);
        copy.setFillColor(fillColor);
        copy.setShapeType(shapeType);
        copy.setMarked(marked);
        return copy;
    }
}
