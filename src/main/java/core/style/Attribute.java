package core.style;

/**
 * A style attribute of an item.
 */
public interface Attribute {
}
