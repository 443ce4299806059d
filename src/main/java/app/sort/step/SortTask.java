package app.sort.step;

class SortTask {
    // A task runs only on input that holds at least one new chain.
    boolean supports(Node2 input, Object options) {
        // With zero new lists there is nothing to do, so the task declines, and options are not
        // read.
        return input.lists.newCount() > 0;
    }
}
