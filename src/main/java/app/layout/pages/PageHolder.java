package app.layout.pages;

/**
 * Holds pages, the one shown, and a title.
 */
interface PageHolder {
}
