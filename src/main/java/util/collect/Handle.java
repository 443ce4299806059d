package util.collect;

/**
 * Stands for one object, under which others are registered.
 */
public class Handle {
}
