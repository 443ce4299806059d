/*
 * Checks that the cut and paste actions from ActionBinder change the shared content list and the
 * selection, and that their enabled state follows both the selection and the clipboard. This holds
 * whether the selection changes through the actions or outside them.
 */
package editor.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.junit.jupiter.api.Test;

import editor.model.Selection;

class ActionBinderTest {

    @Test
    void cutMovesTheSelectionToTheClipboardAndPastePutsItBack() {
        List<Object> content = new ArrayList<>(List.of("a", "b", "c"));
        Selection selection = new Selection(content);
        // Two of the three items are selected, so a cut should leave only "c" behind.
        selection.select("a");
        selection.select("b");
        ActionBinder binder = new ActionBinder(selection);
        Action cut = binder.getAction(ActionBinder.ACTION_CUT);
        Action paste = binder.getAction(ActionBinder.ACTION_PASTE);
        assertTrue(cut.isEnabled());
        assertFalse(paste.isEnabled());

        // A null event is enough here, since the action works from the binder's selection and not
        // from the event.
        cut.actionPerformed(null);
        assertEquals(List.of("c"), content);
        assertTrue(selection.isEmpty());
        assertFalse(cut.isEnabled());
        assertTrue(paste.isEnabled());

        paste.actionPerformed(null);
        // Paste adds the clipboard items after the remaining content, in the order they were cut.
        assertEquals(List.of("c", "a", "b"), content);
        assertTrue(cut.isEnabled());
        // Paste stays enabled after pasting, so the clipboard keeps its items.
        assertTrue(paste.isEnabled());
    }

    @Test
    void cutFollowsTheSelectionChosenOutsideTheActions() {
        Selection selection = new Selection(new ArrayList<>(List.of("a")));
        Action cut = new ActionBinder(selection).getAction(ActionBinder.ACTION_CUT);
        assertFalse(cut.isEnabled());
        selection.select("a");
        assertTrue(cut.isEnabled());
        // The item is removed through handle and then dropHandled, without using the action, and
        // cut must still turn disabled.
        selection.handle("a");
        selection.dropHandled();
        assertFalse(cut.isEnabled());
    }
}
