/*
 * A Model with nothing added; it keeps the last value linked to it.
 */
package cache;

public class DefaultModel extends Model {
}
