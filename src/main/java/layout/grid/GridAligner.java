package layout.grid;

import table.model.Column;

/**
 * Moves the column positions of the cells in each row towards their target positions.
 */
public class GridAligner implements LayoutStep {

	/**
	 * Whether the alignment runs at all.
	 */
	private boolean enabled = true;

	public static final int MODE_DEFAULT = 1;

	/**
	 * Walks every row and shifts the cells' column positions by the difference between their
	 * target and current position; cells between two adjusted cells are moved along with them.
	 */
	private void alignRows(RowList rows, LayoutContext context, ColumnMetrics metrics,
			int offset, int[] positions, Column[] columns) {
		// The flag is read once, so a change during the run is not seen; when set, each loop ends
		// early and positions may be partly updated.
		boolean stop = ControlFlags.stop;
		if (!enabled) {
			return;
		}
		int rowIndex = 0;
		while (rowIndex < rows.size()) {
			Row row = rows.get(rowIndex);
			Cell previous = null;
			int previousDelta = 0;
			Cell cell = row.getCells().getFirst();
			// first holds the check result, after the loop the last delta of the row
			int status;
			while (true) {
				if (cell != null) {
					Column column = (Column) cell.getColumn();
					status = isAdjustable(context, metrics, column, false) ? 1 : 0;
					if (stop) {
						break;
					}
					if (status != 0) {
						// distance between the target position and the current one
						int delta = (int) Math.rint(context.getFraction(column)
								* 2520.0) - (offset
								+ positions[columns[column.getIndex()].getIndex()]);
						adjust: {
							if (delta != 0 || previousDelta != 0) {
								distribute: {
									// Before the first adjustable cell only a negative delta moves
									// the leading cells, so they keep at or left of it.
									if (previous == null) {
										if (delta >= 0) {
											break distribute;
										}
										// shift every cell before this one by the same amount
										Cell current = row.getCells().getFirst();
										do {
											if (current == cell) {
												break distribute;
											}
											positions[columns[((Column) current.getColumn()).getIndex()]
													.getIndex()] += delta;
											current = current.getNext();
											if (stop) {
												break adjust;
											}
										} while (!stop);
									}
									// When the shift shrinks, the cells in between are scaled
									// linearly from the previous cell's old position to this
									// cell's new one; equal start and end would divide by zero.
									int change = delta - previousDelta;
									if (change < 0) {
										int step = 1;
										int start = positions[columns[((Column) previous.getColumn()).getIndex()]
												.getIndex()]
												- previousDelta;
										int end = positions[columns[column.getIndex()].getIndex()];
										Cell current = previous.getNext();
										// interpolate the cells between the previous cell and this one
										do {
											if (current == cell) {
												break distribute;
											}
											Column between = (Column) current.getColumn();
											double ratio = (double) (positions[columns[between.getIndex()]
													.getIndex()]
													- start) / (end - start);
											positions[columns[between.getIndex()]
													.getIndex()] = start
													+ previousDelta + (int) Math.rint(ratio * (end + delta - (start + previousDelta)));
											current = current.getNext();
											step++;
											if (stop) {
												break adjust;
											}
										} while (!stop);
									}
									if (previousDelta > 0) {
										// A rounded half of the change is added, so a change of -6
										// after a previous delta of 10 moves the cells in between
										// by 7.
										int shift = previousDelta + change / 2;
										Cell current = previous.getNext();
										do {
											if (current == cell) {
												break;
											}
											positions[columns[((Column) current.getColumn()).getIndex()]
													.getIndex()] += shift;
											current = current.getNext();
											if (stop) {
												break adjust;
											}
										} while (!stop);
									}
								}
								positions[columns[column.getIndex()]
										.getIndex()] += delta;
							}
							previousDelta = delta;
						}
						previous = cell;
					}
					cell = cell.getNext();
					if (!stop) {
						continue;
					}
				}
				status = previousDelta;
				break;
			}
			trailing: {
				// the cells after the last adjusted one follow its shift
				if (status > 0 && previous != null) {
					Cell current = previous.getNext();
					do {
						if (current == null) {
							break;
						}
						positions[columns[((Column) current.getColumn()).getIndex()]
								.getIndex()] += previousDelta;
						current = current.getNext();
						if (stop) {
							break trailing;
						}
					} while (!stop);
				}
				rowIndex++;
			}
			if (stop) {
				return;
			}
		}
	}

	/**
	 * A column can be moved unless it is fixed or the context gives it no target.
	 */
	private boolean isAdjustable(LayoutContext context, ColumnMetrics metrics, Column column, boolean fixed) {
		return !fixed && !Double.isNaN(context.getFraction(column));
	}
}
