package sorting;

/**
 * Records and their fields.
 */
public class Records {

    /**
     * Only a namespace for Entry and Pair.
     */
    public static class Fields {

        /**
         * A field entry: its text and the class of its key.
         */
        public static class Entry {
            private final Class<?> keyClass;
            private final String text;

            public Entry(Class<?> keyClass, String text) {
                this.keyClass = keyClass;
                this.text = text;
            }

            public Class<?> keyClass() {
                return keyClass;
            }

            public String text() {
                return text;
            }
        }

        /**
         * A key class with a text, ordered by the class name and then the text.
         */
        public static class Pair {
            private final Class<?> keyClass;
            private final String text;

            public Pair(Class<?> keyClass, String text) {
                this.keyClass = keyClass;
                this.text = text;
            }

            public static int compare(Pair a, Pair b) {
                // Classes are compared by name, so two same-named classes from different loaders
                // tie and fall through to the text.
                int byClass = a.keyClass.getName().compareTo(b.keyClass.getName());
                // java.lang.String comes before java.lang.Thread; within one class "a" comes
                // before "b".
                return byClass != 0 ? byClass : a.text.compareTo(b.text);
            }
        }
    }
}
