package model.core;

/**
 * An item of the data model that read values go to.
 */
public interface DataItem {
}
