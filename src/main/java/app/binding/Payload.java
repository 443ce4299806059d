package app.binding;

/**
 * The value a chain node holds.
 */
interface Payload {
}
