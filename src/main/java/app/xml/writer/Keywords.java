package app.xml.writer;

/**
 * The entries of a keyword table.
 */
public final class Keywords {
    private Keywords() {
    }

    public static final class Entry {
        /**
         * The constructor is private, so Entry cannot be made from outside; it only groups Kind.
         */
        private Entry() {
        }

        /**
         * The kind of an entry; a kind that is one of the InsetKinds has that side of the insets
         * written on its own.
         */
        public static class Kind {
        }
    }
}
