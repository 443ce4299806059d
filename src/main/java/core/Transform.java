package core;

/**
 * Base of the helpers that turn values into geometry.
 */
public abstract class Transform {
}
