/*
 * Listener called with a BarChangeEvent; its handler may throw WidgetException.
 */
package app.xml.widget;

import java.util.EventListener;

public interface BarListener extends EventListener
{
  public void onBarChanged(BarChangeEvent event) throws WidgetException;
}
