package app.solver;

/**
 * A cell of a LinkList.
 */
class Link {
  private final Object value;
  /**
   * Null at the last cell, which ends a walk from first().
   */
  Link next;

  Link(Object value) {
    this.value = value;
  }

  Object value() {
    return value;
  }

  Link next() {
    return next;
  }
}
