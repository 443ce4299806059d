/*
 * Setters store the runner's settings, and run then drives one layout. Of those settings, run
 * reads only the layout, monitor, controller, retry policy and listeners. A layout must be set
 * before run is called.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a finished layout pass by pass, as many passes as the model's ITERATIONS option says (one
 * without it), while its controller lets it go on; an attempt cut short is tried again up to the
 * retry policy's limit.
 */
public class Runner {
    private int priority;
    private boolean verbose;
    private boolean parallel;
    private boolean labelsEnabled;
    private boolean orderingEnabled;
    private boolean async;
    private boolean strict;
    private Layout layout;
    private RunnerOptions options;
    private Controller controller;
    private RetryPolicy retryPolicy = new RetryPolicy();
    private CursorMonitor monitor;
    private final List<IndexListener> listeners = new ArrayList<>();

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void setOptions(RunnerOptions options) {
        this.options = options;
    }

    public void setParallel(boolean parallel) {
        this.parallel = parallel;
    }

    public void setController(Controller controller) {
        this.controller = controller;
    }

    public void addListener(IndexListener listener) {
        listeners.add(listener);
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public void setLabelsEnabled(boolean labelsEnabled) {
        this.labelsEnabled = labelsEnabled;
    }

    public void setOrderingEnabled(boolean orderingEnabled) {
        this.orderingEnabled = orderingEnabled;
    }

    public void setMonitor(CursorMonitor monitor) {
        this.monitor = monitor;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public void run(Model model) {
        // When the layout is unfinished, or a monitor is set and not yet done, no pass runs, but
        // the listeners are still told.
        if (layout.isFinished() && (monitor == null || monitor.isDone())) {
            OptionValue option = model.getOption(Layout.ITERATIONS);
            // The option value must be a Number, or the cast throws; for example, 2.7 truncates to
            // 2 iterations.
            int iterations = option == null ? 1 : ((Number) option.getValue()).intValue();
            // A limit of 0 or less means no attempt runs at all.
            for (int attempt = 0; attempt < retryPolicy.getMaxAttempts(); attempt++) {
                int done = 0;
                // Each attempt counts from zero again. With 3 iterations and a controller that
                // stops after 2 passes, the second attempt runs 3 more passes, so the layout takes
                // 5 passes in all.
                while (done < iterations && (controller == null || controller.proceed())) {
                    layout.pass();
                    done++;
                }
                // Only a full set of passes ends the retries early.
                if (done == iterations) {
                    break;
                }
            }
        }
        // Each listener drops its index and its layout on every call, whether or not any pass ran.
        for (IndexListener listener : listeners) {
            listener.runFinished();
        }
    }
}
