package app.cell;

// A space that nodes are created for.
public class Space {
}
