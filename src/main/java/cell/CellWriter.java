/*
 * Declares a writer that writes a value into a layout, writes an entry member returning a
 * CellTable row, and creates readers over a table.
 */
package cell;

import data.meta.Descriptor;
import data.model.Entry;
import data.model.Layout;
import data.model.Value;

public interface CellWriter {
    /**
     * Six byte constants spanning -2 to 3; writeMember takes a byte kind.
     */
    byte KIND_NEG_2 = -2;
    byte KIND_NEG_1 = -1;
    byte KIND_0 = 0;
    byte KIND_1 = 1;
    byte KIND_2 = 2;
    byte KIND_3 = 3;

    void writeSuper(Layout target,
                   Value value);

    CellTable.Row writeMember(Entry target,
                   Entry source,
                   Descriptor name,
                   Layout layout,
                   byte kind);

    CellReader createReader(CellTable table,
                   Descriptor name,
                   Layout layout);
}
