package app.sort;

/**
 * Steps come in groups; a group holds the step it has resolved to, none before that.
 */
final class Steps {
    static final class Group {
        Step step;

        static final class Step {
            /**
             * Points back at the group, so a step and its group can each reach the other.
             */
            Group group;
        }
    }
}
