package app.xml;

/**
 * What a data adapter hands the values it reads on to: RECORD, the record being read.
 */
public enum AdapterKinds {
    /**
     * The only kind there is, and an adapter built without one has a null kind.
     */
    RECORD
}
