package pipeline;

public class Filters {
    /**
     * Gives a number and a yes or no for each object that a filter asks about.
     */
    public abstract static class UserFilterProvider {
        public abstract int getInt(Object o);

        public abstract boolean getBool(Object o);
    }
}
