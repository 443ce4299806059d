package binding;

/**
 * The items of a batch, each with the group and the level it stands in.
 */
public class BatchAdapter {
    private final int[] groups;
    private final int[] levels;

    // groups[i] and levels[i] belong to item i
    public BatchAdapter(int[] groups, int[] levels) {
        // The arrays are kept, not copied. The item count comes from groups alone, so levels must
        // be at least as long.
        this.groups = groups;
        this.levels = levels;
    }

    public int getItemCount() {
        return groups.length;
    }

    // the highest group number, or -1 without items
    public int getMaxGroup() {
        int max = -1;
        for (int group : groups) {
            max = Math.max(max, group);
        }
        return max;
    }

    public int getLevelCount() {
        int count = 0;
        for (int level : levels) {
            // Levels count from 0, so levels {0, 2} give a count of 3, and no items give 0.
            count = Math.max(count, level + 1);
        }
        return count;
    }
}
