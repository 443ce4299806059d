package app.sort;

/**
 * The context a batch step runs in.
 */
interface StepContext {
}
