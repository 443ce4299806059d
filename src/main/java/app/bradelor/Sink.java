/*
 * Declares a Base exposing its text and type, writing output through flush or write, and supplying
 * values through create and value.
 */
package app.bradelor;

import app.model.types.Text;
import app.model.types.TypeInfo;
import app.model.types.Value;
import app.model.types.WriteTarget;

public interface Sink extends Base {
  Text text();
  TypeInfo type();
  void flush(BufferedStringWriter writer);
  void write(WriteTarget writer);

  Value create();
  Value value();
}
