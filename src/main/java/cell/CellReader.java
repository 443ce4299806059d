/*
 * Declares two readSuper forms: one taking source, listener and context values, one taking none.
 */
package cell;

import data.model.Value;

public interface CellReader {
    void readSuper(Value source,
                  Value listener,
                  Value context);

    void readSuper();
}
