package shared.model;

/**
 * A lookup key; keys are told apart by identity.
 */
public class Key {
}
