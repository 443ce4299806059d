package layout;

public class CacheHolder extends BaseLayout implements LayoutListener {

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

        applyMargin(holder.getMargin());
        configure(holder.getSize());
        setScale(holder.getScale());
        setOffset(holder.getOffset());
        setEnabled(holder.isEnabled());
        attach(holder.getPadding());
    }
}

}
