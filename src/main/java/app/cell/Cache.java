package app.cell;

// A cache of an integrator.
public class Cache {
}
