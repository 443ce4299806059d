package app.cell;

// The context that steps are bound to.
public class Context {
}
