/*
 * Holds a key and value string with an integer index, read through getters only.
 */
package app.geometry2;

public final class Entry {
    private String key;
    private String value;
    private int index;

    public Entry(String key,String value) {
        // Without an explicit index, the index is set to -1.
        this(key,value,-1);
    }

    public Entry(String key,String value,int index) {
        this.key = key;
        this.value = value;
        this.index = index;
    }

    public String getValue() {
        return value;
    }

    public String getKey() { 
        return key;
    }

    public int getIndex() {
        return index;
    }
}
