package app.layout2;

import java.util.ArrayList;
import java.util.List;

import core.graphics.Canvas;

/**
 * One cell of a CellGrid and the canvases added to it.
 */
public class Cell {
  /**
   * add keeps duplicates, so subclasses check membership here first.
   */
  protected final List<Canvas> canvases = new ArrayList<>();

  public void add(Canvas canvas) {
    canvases.add(canvas);
  }

  public List<Canvas> getCanvases() {
    return canvases;
  }
}
