package binding;

/**
 * A segment of a binding.
 */
public class Segment {
}
