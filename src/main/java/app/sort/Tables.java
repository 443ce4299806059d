package app.sort;

import engine.model.ValueMap;

/**
 * Names of the tables a record's source holds.
 */
final class Tables {
    /**
     * Static final, so every record finds its key table under this one object.
     */
    static final Object keyTable = "app.sort.Tables.keyTable";

    /**
     * Private, so the class is used only through its static members.
     */
    private Tables() {
    }

    // A value map kept in the given array, at each variable's index.
    static ValueMap valueMap(int[] values) {
        return new ValueMap(values);
    }

    // A constraint table kept in the given array, at each constraint's index.
    static IntTable intTable(int[] values) {
        return new IntTable(values);
    }
}
