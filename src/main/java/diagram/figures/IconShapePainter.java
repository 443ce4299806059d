package diagram.figures;

import javax.swing.Icon;

/**
 * Paints an icon beside an anchor. Its size follows the icon, when it has one; its offset from the
 * anchor is the one set, or, while centred, the one that centres it on the anchor.
 */
public abstract class IconShapePainter {
    protected Anchor anchor;
    protected double offsetX;
    protected double offsetY;
    protected double width;
    protected double height;
    private Icon icon;
    private boolean centred;

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public void setOffset(double x, double y) {
        offsetX = x;
        offsetY = y;
        // Setting an offset ends centring, so layout no longer replaces it.
        centred = false;
    }

    public void setCentred(boolean centred) {
        this.centred = centred;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    protected boolean needsResize() {
        // With no icon, the size from setSize stands and never needs a resize.
        return icon != null && (width != icon.getIconWidth() || height != icon.getIconHeight());
    }

    protected void resize() {
        width = icon.getIconWidth();
        height = icon.getIconHeight();
    }

    protected boolean needsLayout() {
        // Only while centred. For example, a 16 by 10 icon wants offsets -8 and -5.
        return centred && (needsResize() || offsetX != -width / 2 || offsetY != -height / 2);
    }

    /**
     * Centres the figure on the anchor, at its size after any pending resize.
     */
    protected void layout() {
        // Resizes first, so the offsets halve the new size and not the old one.
        if (needsResize()) {
            resize();
        }
        offsetX = -width / 2;
        offsetY = -height / 2;
    }
}
