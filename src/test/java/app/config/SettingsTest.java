/*
 * Checks that Settings.setSource calls the source's init exactly once and rejects a null source
 * with a NullPointerException. It also refuses, with a ClassCastException, a source whose init
 * returns something that is not a handler.
 */
package app.config;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import core.source.Source;

class SettingsTest {

    @Test
    void eachSourceIsAskedForTheHandlerOnce() {
        int[] inits = new int[1];
        Source source = new Source() {
            // Counts the calls, then returns the default result.
            public Object init() {
                inits[0]++;
                return super.init();
            }
        };
        Settings settings = new Settings();
        settings.setSource(source);
        assertEquals(1, inits[0]);
        assertThrows(NullPointerException.class, () -> settings.setSource(null));
    }

    @Test
    void aSourceThatMakesNoHandlerIsRefused() {
        Source source = new Source() {
            public Object init() {
                return "not a handler";
            }
        };
        assertThrows(ClassCastException.class, () -> new Settings().setSource(source));
    }
}
