/*
 * Only holds the nested DelegatingFactory interface, which declares no methods.
 */
package app.factory;

public class FactorySupport {
  public interface DelegatingFactory {
  }
}
