package pool;

public class ConnectionManager implements Lifecycle {
  private double                           timeout;
  private boolean                          closed;
  private boolean                          enabled;

  public void setEntry(Entry entry) {
    this.entry = entry;
  }

  public double getTimeout() {
    return timeout;
  }

  public void setTimeout(double d) {
    this.timeout = d;
  }

  public boolean isClosed() {
    return closed;
  }

  public void setClosed(boolean closed) {
    this.closed = closed;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean b) {
    this.enabled = b;
  }

  /**
   * Returns a new slot that accepts any path while it has no entry.
   */
  public Lifecycle createSlot() {
    // Each call yields a distinct slot with its own entry, starting null.
    return new Slot();
  }

  private final class Slot implements Lifecycle {
    private Entry entry;

    public boolean accepts(PathSubdivider path) {
      // Short-circuit: when entry is null, entry.accepts is never called, so an empty slot matches
      // every path.
      return
      (entry == null) || entry.accepts(path);
    }
  }
}
