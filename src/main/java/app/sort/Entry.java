package app.sort;

/**
 * Kind holds one of the TYPE constants; nothing here checks it.
 */
class Entry implements Element {
public static final byte TYPE_INT = 0;

public static final byte TYPE_VOID = -1;

public static final byte TYPE_CLASS = 1;
public static final byte TYPE_SUPER = 2;
public static final byte TYPE_NULL = -2;

private Object value;
private int size;
private byte kind;
/**
 * Zero unless the four-argument constructor supplies another index.
 */
int index = 0;

private int level = 1;

public int getIndex() {
    return index;
}

public int getLevel() {
    return level;
}

public void setLevel(int newLevel) {
    // Values below 1 fall back to 1 unless Settings.allowLowLevel is set
    if (newLevel < 1) {
        level = 1;
        if (!Settings.allowLowLevel) {
            // With allowLowLevel set, the requested value below 1 is stored after all, so zero and
            // negatives pass through.
            return;
        }
    }
    level = newLevel;
}

public byte getKind() {
    return kind;
}

public Entry(byte kind, Object value, int size) {
    this(kind, value, size, 0);
}

public Entry(byte kind, Object value, int size, int index) {
    this.value = value;
    this.size = size;
    this.kind = kind;
    this.index = index;
}

public Object getValue() {
    return value;
}

public int getSize() {
    return size;
}

// Where the entry stands in its slot, the group it belongs to, its layer, and the offsets a
// crossing count adds when the other entry's slot comes before or after it.
int position;
Object group;
int layer;
int offsetBefore;
int offsetAfter;

// An entry that stands for a chain of nodes holds that chain as its value.
NodeChain chain() {
    return (NodeChain) value;
}
}
