/*
 * Declares a contract that looks up the slot for an Entry or Element and exposes a version number,
 * several double weights, a value holder, a null value and a root id.
 */
package app.layout;

import core.registry.NullValue;
import core.values.Element;
import core.values.Entry;

public interface Deduper {

  public EntrySlot entrySlot(Entry entry);

  public ElementSlot elementSlot(Element element);

  public int version();

  /**
   * The weight accessors take no arguments, so each value depends only on the implementing object.
   */
  public double ratioWeight();

  public double dampingWeight();

  public double scaleFactorWeight();

  public double scaleWeight();

  public double decayWeight();
  
  public double fixedWeight();

  public double defaultRatioWeight();

  public double currentWeight();

  public ValueHolder valueHolder();

  public NullValue nullValue();
  public int rootId();
}
