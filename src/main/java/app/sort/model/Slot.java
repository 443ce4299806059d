package app.sort.model;

// The name of a sequence position and its kind: 1 at the start, 2 at the end, 0 anywhere.
class Slot {
    final String name;
    /**
     * Both fields are final, so a slot keeps its name and kind.
     */
    final int kind;

    Slot(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
