package app.solver;

/**
 * A singly linked list, walked from first() through Link.next().
 */
class LinkList {
  private Link first;

  /**
   * Null while the list is empty.
   */
  Link first() {
    return first;
  }
}
