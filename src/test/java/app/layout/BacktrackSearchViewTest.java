/*
 * Checks that BacktrackSearchView wraps a SearchStep: it refuses a null state, a refusing parent
 * or a missing step, and applying runs the parent before the bound step.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import search.core.SearchState;
import search.core.SearchStep;

class BacktrackSearchViewTest {

    /**
     * Builds a step whose canApply returns the fixed answer and whose apply logs its name, so the
     * order of application can be read from the log.
     */
    private static SearchStep step(String name, boolean accepts, List<String> log) {
        return new SearchStep() {
            public boolean canApply(SearchState state) {
                return accepts;
            }

            public void apply(SearchState state) {
                log.add(name);
            }
        };
    }

    @Test
    void appliesTheParentBeforeTheBoundStep() {
        List<String> log = new ArrayList<>();
        BacktrackSearchView view = new BacktrackSearchView(step("step", true, log));
        SearchState state = new SearchState() { };
        assertFalse(view.canApply(null));
        assertTrue(view.canApply(state));
        view.setParent(step("parent", true, log));
        view.apply(state);
        assertEquals(List.of("parent", "step"), log);
    }

    @Test
    void cannotApplyWhenTheParentRefusesOrNoStepIsBound() {
        SearchState state = new SearchState() { };
        BacktrackSearchView view = new BacktrackSearchView();
        view.setParent(step("parent", false, new ArrayList<>()));
        assertFalse(view.canApply(state));
        view.setParent(null);
        view.setStep(null);
        assertFalse(view.canApply(state));
    }
}
