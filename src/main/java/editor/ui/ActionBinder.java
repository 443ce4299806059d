package editor.ui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import editor.model.Selection;

public class ActionBinder {

    public static final byte ACTION_CUT = 1;
    public static final byte ACTION_PASTE = 2;

    private CutAction cutAction;

    private static final class CutAction extends AbstractAction implements PropertyChangeListener {
        private final ActionBinder owner;

        CutAction(ActionBinder binder) {
            super("Cut");
            // The enabled state is set from the current selection before the listener is
            // registered, so later selectionEmpty events keep it in step.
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
            owner.perform(rec, rec.getSelection());
            Selection selection = rec.getSelection();
            // Walk the selection, handling each of its entries in turn.
            while (selection.hasNext()) {
                selection.handle(selection.current());
                selection.advance();
                // z is read once before the loop, so this check never changes while walking; when
                // it is nonzero, only the first entry is handled and the method returns without
                // notifyChange or finish.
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
            if (evt.getPropertyName().equals("selectionEmpty")) {
                // The action is enabled only when the new value is exactly Boolean.FALSE; any
                // other value disables it.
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
    }
}
