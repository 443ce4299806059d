/*
 * Declares a public class in package app.store that has no fields or methods.
 */
package app.store;

public class CacheHelper {
}
