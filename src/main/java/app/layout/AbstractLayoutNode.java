package app.layout;

import java.util.List;

abstract class AbstractLayoutNode implements LayoutObserver {
  private LayoutResultList cache = new DefaultLayoutResultList();

  public LayoutResult resolve(LayoutTree rawNode, LayoutBox owner, LayoutResultList results) {
    // When the flag is set, only the first child is visited.
    int mode = LayoutFlags.mode;
    List rawNodes = childrenOf(rawNode, owner);
    // A null or empty child list returns the caller's list unchanged.
    if ((rawNodes != null) && !rawNodes.isEmpty()) {
      int index = 0;
      LayoutResultList root;
      while (index < rawNodes.size()) {
        LayoutObserver child = (LayoutObserver) rawNodes.get(index);
        // Each child gets a fresh scratch list, so no child sees an earlier sibling's entries
        // and the list one child returns stays as it was.
        cache = new DefaultLayoutResultList();
        root = results;
        // A nonzero mode returns the caller's list before any child is resolved.
        if (mode != 0) {
          return root;
        }
        root.add(child.resolve(rawNode, owner, cache));
        index++;
        if (mode != 0) {
          break;
        }
      }
      root = results;
      return root;
    }
    return results;
  }

  protected abstract List childrenOf(LayoutTree rawNode, LayoutBox owner);
}
