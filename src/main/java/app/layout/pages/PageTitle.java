package app.layout.pages;

/**
 * The title of a paged layout.
 */
public interface PageTitle {
}
