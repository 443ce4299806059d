package app.core;

/**
 * A lookup key; keys are told apart by identity, and a key can stand in a context as an element.
 */
public class Key implements Element {
}
