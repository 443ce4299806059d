package app.binding;

/**
 * Stores typed values under tags; a missing value reads as null, false or 0.
 */
interface Store {
}
