/*
 * Event that carries widget bounds and a list supplied by the caller; each addNode call appends a
 * Node2 to that list, pairing a Rect with its Bounds.
 */
package app.xml.widget;

import app.xml.Bounds;
import graph.geom.Rect;
import java.util.EventObject;
import java.util.List;

public final class BarLayout extends EventObject
{
  private final WidgetBounds bounds;
  private final List nodes;

  public BarLayout(Object source, WidgetBounds bounds, List nodes)
  {
    super(source);
    this.bounds = bounds;
    // The list is stored by reference, so added nodes appear in the caller's list, which must
    // accept add.
    this.nodes = nodes;
  }

  public void addNode(Rect r, Bounds b)
  { nodes.add(new Node2(r, b)); }

  public WidgetBounds getBounds()
  { return this.bounds; }

  public static class Node2
  {
    private Rect rect;
    private Bounds bounds;

    public Node2(Rect rect, Bounds bounds)
    {
      this.rect = rect;
      this.bounds = bounds;
    }

    public Rect getRect()
    { return this.rect; }

    public Bounds getBounds()
    { return this.bounds; }
  }
}
