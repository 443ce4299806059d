/*
 * Builds Swing Cut and Paste actions on demand and keeps their enabled state in step with whether
 * the selection and an internal clipboard list are empty. The constructor registers updateState
 * with the selection and hands it to the Record; updateState compares current emptiness with
 * cached flags and fires a property change only when one flips. Each action listens to those
 * changes from creation and reads its starting state directly, so an action made late still starts
 * correct. Cut copies the selection into the clipboard and walks the selection, while Paste
 * inserts a copy of the clipboard.
 */
package editor.ui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

import editor.model.Selection;

public class ActionBinder {

    /**
     * The only two codes getAction accepts; any other byte throws IllegalArgumentException.
     */
    public static final byte ACTION_CUT = 1;
    public static final byte ACTION_PASTE = 2;

    private CutAction cutAction;
    private PasteAction pasteAction;

    private final Record record;
    private final List<Object> clipboard = new ArrayList<>();
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    /**
     * Cached last-reported states; clipboardEmpty starts true because the list starts empty.
     */
    private boolean selectionEmpty;
    private boolean clipboardEmpty = true;

    public ActionBinder(Selection selection) {
        record = new Record(selection, this::updateState);
        // Seeded before the listener is added so the first updateState compares against the real
        // starting state rather than the default false, avoiding a spurious event.
        selectionEmpty = selection.isEmpty();
        selection.addListener(this::updateState);
    }

    /**
     * Returns the action that the constant names, made on first use.
     */
    public AbstractAction getAction(byte action) {
        // Each action is made once and cached, so repeated calls return the same instance and it
        // registers as a listener only once.
        switch (action) {
            case ACTION_CUT:
                if (cutAction == null) {
                    cutAction = new CutAction(this);
                }
                return cutAction;
            case ACTION_PASTE:
                if (pasteAction == null) {
                    pasteAction = new PasteAction(this);
                }
                return pasteAction;
            default:
                throw new IllegalArgumentException("no action " + action);
        }
    }

    private static final class CutAction extends AbstractAction implements PropertyChangeListener {
        private final ActionBinder owner;

        CutAction(ActionBinder binder) {
            super("Cut");
            owner = binder;
            // Determine whether action should be enabled now.
            setEnabled(!binder.isSelectionEmpty());
            binder.addListener(this);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int z = State.z;
            Record rec = owner.getRecord();
            rec.refresh();
            // perform copies the entries and calls updateState, so Paste becomes enabled as soon
            // as the clipboard stops being empty.
            owner.perform(rec, rec.getSelection());
            Selection selection = rec.getSelection();
            // Walk the selection, handling each of its entries in turn.
            while (selection.hasNext()) {
                selection.handle(selection.current());
                selection.advance();
                if (z != 0) {
                    return;
                }
                if (z != 0) {
                    break;
                }
            }
            rec.notifyChange();
            rec.finish();
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The shared support also fires clipboardEmpty events, which this filter ignores; the
            // action is enabled exactly when the selection is no longer empty.
            if (evt.getPropertyName().equals("selectionEmpty")) {
                this.setEnabled(evt.getNewValue().equals(Boolean.FALSE));
            }
        }
    }

    private static final class PasteAction extends AbstractAction implements PropertyChangeListener {

        private final ActionBinder owner;

        PasteAction(ActionBinder parent) {
            super("Paste");
            this.owner = parent;
            this.setEnabled(!parent.isClipboardEmpty());
            parent.addListener(this);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            Record rec = owner.getRecord();
            rec.refresh();
            owner.paste(rec);
            rec.notifyChange();
            rec.finish();
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Same filtering as Cut, keyed on the clipboard's property instead.
            if (evt.getPropertyName().equals("clipboardEmpty")) {
                this.setEnabled(evt.getNewValue().equals(Boolean.FALSE));
            }
        }
    }

    boolean isSelectionEmpty() {
        // Reads the live state; updateState compares this against the cached flag to detect a
        // change.
        return record.getSelection().isEmpty();
    }

    boolean isClipboardEmpty() {
        return clipboard.isEmpty();
    }

    void addListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    Record getRecord() {
        return record;
    }

    // Copies the selected entries to the clipboard, in place of what it held.
    void perform(Record rec, Selection selection) {
        clipboard.clear();
        clipboard.addAll(selection.entries());
        updateState();
    }

    // Adds the clipboard's entries to the list and selects them; the clipboard keeps them.
    void paste(Record rec) {
        // A fresh copy is passed, so insert cannot change the clipboard list; the clipboard stays
        // filled and Paste stays enabled for repeated pastes.
        rec.getSelection().insert(new ArrayList<>(clipboard));
    }

    // Tells the listeners when the selection or the clipboard became empty or stopped being empty.
    private void updateState() {
        boolean selectionNowEmpty = isSelectionEmpty();
        if (selectionNowEmpty != selectionEmpty) {
            selectionEmpty = selectionNowEmpty;
            // Old is the negation of new because this runs only on a flip; e.g. one entry to none
            // gives cached false, now true, so it fires false to true and Cut disables.
            changeSupport.firePropertyChange("selectionEmpty", !selectionNowEmpty, selectionNowEmpty);
        }
        boolean clipboardNowEmpty = isClipboardEmpty();
        if (clipboardNowEmpty != clipboardEmpty) {
            clipboardEmpty = clipboardNowEmpty;
            // Fires only on a flip, so a cut that replaces non-empty contents with other entries
            // sends no event.
            changeSupport.firePropertyChange("clipboardEmpty", !clipboardNowEmpty, clipboardNowEmpty);
        }
    }
}
