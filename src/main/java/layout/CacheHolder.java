package layout;
import app.model.Nodes;
import app.model.graph.GraphNode;
import java.util.Map;

public class CacheHolder extends BaseLayout implements LayoutListener, Holder {

//----------------------------------
//  Constructors
//----------------------------------

public CacheHolder() {
    setup(true);
}

/**
 * Initializes the CacheHolder from another element, copying its settings
 * when that element is itself a CacheHolder.
 *
 * @param other
 */
public CacheHolder(LayoutItem other) {
    super(other);

    // Other element types get only what the base constructor copies.
    if (other instanceof CacheHolder) {
        copyFrom((CacheHolder) other);
    }
}

/**
 * Copies the base settings and, for another CacheHolder, its margin, size,
 * scale, offset, enabled state and padding.
 */
protected void copyFrom(BaseLayout source) {
    // Unlike the no-argument constructor's setup(true), this runs setup(false), and it runs before
    // the base copy so the copied values land on top of whatever it sets.
    setup(false);

    super.copyFrom(source);

    // Any other BaseLayout contributes only base settings; holder-specific fields keep what
    // setup(false) left.
    if(source instanceof CacheHolder) {
        CacheHolder holder = (CacheHolder) source;

        setMargin(holder.getMargin());
        setSize(holder.getSize());
        setScale(holder.getScale());
        setOffset(holder.getOffset());
        setEnabled(holder.isEnabled());
        setPadding(holder.getPadding());
    }
}

    /**
     * Returns a new map on each call that maps node types to handlers; the Box, Row, Column and
     * Stack entries all share one builder and one GraphOutput.
     */
    public static Map createMap()
    {
        Map map = newRegistry().asMap();
        GraphOutput output = new GraphOutput();
        // The builder writes into this output, so later calls reuse the same output.
        ConstraintGraphBuilder builder = new ConstraintGraphBuilder(output);
        DefaultHandler helper = new DefaultHandler();
        // The first three types share the default handler, the rest share the constraint builder.
        map.put(GraphNode.Anchor.class, helper);
        map.put(Nodes.Leaf.class, helper);
        map.put(Nodes.Label.class, helper);
        map.put(Nodes.Box.class, builder);
        map.put(Nodes.Row.class, builder);
        map.put(Nodes.Column.class, builder);
        map.put(Nodes.Stack.class, builder);
        return map;
    }

// Control-flow flag read by Deduper; nothing sets it.
public static int mode;

private double margin;
private double size;
private double scale = 1.0;
private double offset;
private boolean enabled = true;
private double padding;

/**
 * Puts the holder settings back to their defaults, the enabled state to the given one.
 */
protected void setup(boolean enabled) {
    margin = 0.0;
    size = 0.0;
    scale = 1.0;
    offset = 0.0;
    padding = 0.0;
    this.enabled = enabled;
}

public double getMargin() {
    return margin;
}

public void setMargin(double margin) {
    this.margin = margin;
}

public double getSize() {
    return size;
}

public void setSize(double size) {
    this.size = size;
}

public double getScale() {
    return scale;
}

public void setScale(double scale) {
    this.scale = scale;
}

public double getOffset() {
    return offset;
}

public void setOffset(double offset) {
    this.offset = offset;
}

public boolean isEnabled() {
    return enabled;
}

public void setEnabled(boolean enabled) {
    this.enabled = enabled;
}

public double getPadding() {
    return padding;
}

public void setPadding(double padding) {
    this.padding = padding;
}

}
