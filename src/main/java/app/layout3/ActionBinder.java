/*
 * Holds the state of one bindable action: its kind, a factory, helper actions and a node,
 * listeners, visibility, two boolean flags, a label and a byte level.
 */
package app.layout3;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import app.factory.FactorySupport;
import common.LabelText;

public class ActionBinder {
  public static final byte MODE_DEFAULT = 0;
  public static final byte MODE_ALTERNATE  = 1;
  public static final byte MODE_EXTENDED  = 2;

  private ActionKind kind;
  private FactorySupport.DelegatingFactory factory;
  /**
   * Built with this binder as the source, so property change events fired through it name this
   * object.
   */
  private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
  private BinderState state;
  private PendingEventAction pendingEvent;
  private FirstNodeAction firstNode;
  private StepAction stepAction;
  private NodeModel.Node thirdNode;
  private PropertyChangeListener cache;
  private BindingListener listener;
  /**
   * Both flags start true, while every reference field without an initializer starts null and
   * level starts at 0.
   */
  private boolean handler = true;
  private boolean enabled = true;
  private Visibility visible;
  private LabelText text;
  private byte level;
}
