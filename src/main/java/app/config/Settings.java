/*
 * Holds configuration values that callers assign through setters, with index defaulting to 3 and
 * enabled to false. Attaching a source also runs its init and keeps the result as the handler, so
 * the handler stays unset until setSource runs.
 */
package app.config;

import binding.Segment;
import core.handler.Handler;
import core.source.Source;

public class Settings
        implements Configurable {
    public static final short KIND_FIRST = 0;
    public static final short KIND_SECOND = 1;
    public static final short KIND_THIRD = 2;
    private Source source;
    private Handler handler;
    Segment segment;
    private short count = 0;
    private int index = 3;
    public int size;
    private boolean enabled = false;
    private Ratio ratio;

    // Stores the source and takes the handler it creates.
    public void setSource(Source source) {
        this.source = source;
        // Each call re-runs init and replaces the handler; a null source throws
        // NullPointerException, and a non-Handler result throws ClassCastException.
        handler = (Handler) this.source.init();
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setRatio(Ratio ratio) {
        this.ratio = ratio;
    }

    public void setCount(short count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
