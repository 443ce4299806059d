package layout.grid;

import java.util.ArrayList;

/**
 * The rows of a grid, top to bottom.
 */
public class RowList extends ArrayList<Row> {
}
