package app.solver;

/**
 * A singly linked list, walked from first() through Link.next().
 */
class LinkList {
  private Link first;
  private Link last;

  void add(Object value) {
    Link link = new Link(value);
    if (last == null) {
      first = link;
    } else {
      last.next = link;
    }
    last = link;
  }

  Link first() {
    return first;
  }
}
