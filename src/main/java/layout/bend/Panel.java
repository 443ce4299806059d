package layout.bend;

/**
 * A part of the bend router.
 */
public interface Panel {
}
