/*
 * Base for input handlers that parse a DOM node into a value and apply it to the parse context's
 * current item. readData parses and hands the result to handle at once. read stores a parsed
 * "default" child as the held value and marks it active, so applyDefault can later hand that value
 * to handle. Both handling paths check the context's current-scope property against the accepted
 * scopes, while read checks only the enabled flag.
 */
package app.xml.parser;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.xml.ParseContext;
import app.xml.Scope;
import app.xml.parse.ParseException;

public abstract class NodeHandler implements InputHandler {
  private Object value;
  /**
   * Set only through setActive or by read after a default was parsed; applyDefault applies the
   * held value only while this is true.
   */
  private boolean active;
  private DefaultValueMode defaultValueMode = DefaultValueMode.DEFAULT;
  private boolean enabled = true;
  /**
   * Null until getScopes or setScopes runs; null accepts every scope.
   */
  private Set acceptedScopes;

  protected NodeHandler() {
    this(DefaultValueMode.DEFAULT);
  }

  protected NodeHandler(DefaultValueMode defaultValueMode) {
    this.defaultValueMode = defaultValueMode;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public DefaultValueMode getDefaultValueMode() {
    return defaultValueMode;
  }

  public void setDefaultValueMode(DefaultValueMode value) {
    this.defaultValueMode = value;
  }

  public void readData(ParseContext context, Node node) throws ParseException {
    if (isEnabled(context)) {
      handle(context, context.getCurrentItem(), parse(context, node));
    }
  }

  // Accepts every scope unless the set is restricted to specific scopes.
  private boolean isEnabled(ParseContext context) {
    // A set holding Scope.DEFAULT accepts all scopes: {DEFAULT, X} passes even when the current
    // scope is Y.
    if (acceptedScopes != null && !acceptedScopes.contains(Scope.DEFAULT)) {
      Scope scope = (Scope) context.getProperty("y.io.graphml.input.DeserializationProperties.CURRENT_SCOPE");
      return acceptedScopes.contains(scope);
    }
    return true;
  }

  public Set getScopes() {
    if (acceptedScopes == null) {
      // The set is created on demand and returned live, so callers can add scopes to it; DEFAULT
      // keeps all scopes accepted until removed.
      acceptedScopes = new HashSet();
      acceptedScopes.add(Scope.DEFAULT);
    }
    return acceptedScopes;
  }

  public void setScopes(Set set) {
    if (set == null) {
      throw new IllegalArgumentException("value must not be null");
    }
    acceptedScopes = set;
  }

  // Reads the value of the first "default" child element, if any.
  public void read(ParseContext context,
                   Element element)
          throws ParseException {
    if (enabled) {
      Collection defaults = DomUtil.getChildElements(element, "default", getNamespace(context));
      if (defaults.size() > 0) {
        // Only the first matching child is parsed; with none, value and active stay unchanged.
        setValue(parse(context, (Element) defaults.iterator().next()));
        setActive(true);
      }
    }
  }

  private static String getNamespace(ParseContext context) {
    Object coreNamespace = context.getProperty("y.io.graphml.input.DeserializationProperties.GRAPHML_CORE_NAMESPACE");
    // A missing or non-string property gives a null namespace.
    if (coreNamespace instanceof String) {
      return (String) coreNamespace;
    } else {
      return null;
    }
  }

  protected abstract Object parse(ParseContext context,
                         Node node)
          throws ParseException;

  protected abstract void handle(ParseContext context,
                                 Object target, Object value)
          throws ParseException;

  public void applyDefault(ParseContext context) throws ParseException {
    // Does nothing unless a default was read earlier or active was set directly.
    if (isActive() && isEnabled(context)) {
      handle(context, context.getCurrentItem(), getValue());
    }
  }
}
