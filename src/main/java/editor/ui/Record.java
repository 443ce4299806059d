package editor.ui;

import editor.model.Selection;

/**
 * One edit of the selection: refresh starts it at the first selected entry, notifyChange tells the
 * listener, finish drops what the edit handled from the selection and tells the listener again.
 */
public class Record {
    private final Selection selection;
    private final Runnable listener;

    public Record(Selection selection, Runnable listener) {
        this.selection = selection;
        this.listener = listener;
    }

    public void refresh() {
        // Moves back to the first entry and leaves the selection unchanged.
        selection.reset();
    }

    public Selection getSelection() {
        return selection;
    }

    public void notifyChange() {
        listener.run();
    }

    public void finish() {
        // Drops handled entries first, so this listener sees the selection without them, after the
        // selection's own listeners have run.
        selection.dropHandled();
        listener.run();
    }
}
