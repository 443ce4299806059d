package app.xml.layout;

import app.xml.writer.Table;

/**
 * The columns of a table node as they are read: a column group may hold nested columns.
 */
public class Segment {
    public static class Column extends Table.Column {
    }

    /**
     * It extends Column, so a group can stand wherever a column is expected.
     */
    public static class ColumnGroup extends Column {
    }
}
