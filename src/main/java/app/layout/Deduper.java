package app.layout;

import core.registry.NullValue;
import core.values.Element;
import core.values.Entry;

/**
 * Gives out slots for entries and elements, plus a fixed set of numeric weights keyed by kind.
 */
public interface Deduper {

  /**
   * Whether equal entries share one slot is up to each implementation.
   */
  public EntrySlot entrySlot(Entry entry);

  public ElementSlot elementSlot(Element element);

  public int version();

  public double classWeight();

  public double newWeight();

  public double intWeight();

  public double stringWeight();

  public double objectWeight();
  
  public double superWeight();

  public double floatWeight();

  public double returnWeight();

  public ValueHolder forValue();

  public NullValue nullValue();
  public int ifIndex();
}
