package app.sort;

/**
 * What a pass hands on to each step it runs.
 */
interface PassContext {
}
