/*
 * Broadcasts each kind of Event to every registered Listener, with one dispatch method per
 * Listener callback and all of them built the same way. Listeners sit in a linked list in the
 * order they were added. Registration calls change that list directly, while each dispatch walks a
 * snapshot of it. A DispatchException thrown by a listener leaves the dispatch method at once, so
 * listeners later in the snapshot are not called for that event.
 */
package app.xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class ListenerBroadcaster
  implements EventDispatcher
{
  /**
   * Holds Listener objects as a raw List, in registration order, and duplicates are kept.
   */
  private List listeners;
  
  public ListenerBroadcaster()
  {
    // A LinkedList makes appends and removals cheap; the dispatch methods copy it into an
    // ArrayList before iterating.
    this.listeners = new LinkedList();
  }
  
  /**
   * Appends without checking for duplicates, so a listener added twice receives every event twice.
   */
  public void addListener(Listener listener)
  {
    this.listeners.add(listener);
  }
  
  /**
   * List.remove(Object) drops only the first equal entry and does nothing if the listener is
   * absent, so a listener added twice needs two removals.
   */
  public void removeListener(Listener listener)
  {
    this.listeners.remove(listener);
  }
  
  // Each dispatch walks a copy of the listener list so listeners may add or remove themselves while being notified.
  public void dispatchInterface(Event o)
    throws DispatchException
  {
    // The static state is read once on entry, so the loop condition below compares against that
    // captured value and not a live one.
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      // Copying costs one allocation sized to the listener count on every dispatch. A listener
      // added during the loop first hears the next event, and a removed one still hears the
      // current event.
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        // With no listeners the first hasNext check fails, so the method returns without calling
        // anything.
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onInterface(o);
      } while (state == 0);
    }
  }

  /**
   * Same loop as dispatchInterface, but each listener's onWhile is called.
   */
  public void dispatchWhile(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onWhile(o);
      } while (state == 0);
    }
  }

  /**
   * Same loop, calling onString on each listener in the snapshot.
   */
  public void dispatchString(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onString(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onVoid on each listener in the snapshot.
   */
  public void dispatchVoid(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onVoid(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onReturn on each listener in the snapshot.
   */
  public void dispatchReturn(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onReturn(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onDo on each listener in the snapshot.
   */
  public void dispatchDo(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onDo(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onClass on each listener in the snapshot.
   */
  public void dispatchClass(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onClass(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onFor on each listener in the snapshot.
   */
  public void dispatchFor(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onFor(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onSuper on each listener in the snapshot.
   */
  public void dispatchSuper(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onSuper(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onNew on each listener in the snapshot.
   */
  public void dispatchNew(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onNew(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onObject on each listener in the snapshot.
   */
  public void dispatchObject(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onObject(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onIf on each listener in the snapshot.
   */
  public void dispatchIf(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onIf(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onInt on each listener in the snapshot.
   */
  public void dispatchInt(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onInt(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onNull on each listener in the snapshot.
   */
  public void dispatchNull(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onNull(o);
      } while (state == 0);
    }
  }

  /**
   * Same loop, calling onFloat on each listener in the snapshot.
   */
  public void dispatchFloat(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onFloat(o);
      } while (state == 0);
    }
  }
  
  /**
   * Same loop, calling onThis on each listener in the snapshot; a throwing listener stops the rest
   * here as in every other dispatch method.
   */
  public void dispatchThis(Event o)
    throws DispatchException
  {
    int state = DispatchException.state;
    if (this.listeners != null)
    {
      Iterator itr = new ArrayList(this.listeners).iterator();
      do
      {
        if (!itr.hasNext()) {
          return;
        }
        ((Listener)itr.next()).onThis(o);
      } while (state == 0);
    }
  }
}
