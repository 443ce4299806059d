package app.layout.pages;

/**
 * A page of a paged layout.
 */
public interface Page {
}
