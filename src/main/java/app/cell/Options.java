package app.cell;

// Options of a rank step.
public class Options {
}
