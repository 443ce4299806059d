package bradelor;

public class Binding
{
    /**
     Holds the elements of a binding and three tables about them: an object per key, a linked
     element per element, and a double per element.
     */
    public static class Base
    {
        protected final ObjectTable objectTable = new ObjectTable();
        protected final ObjectTable textTable = new ObjectTable();
        protected final DoubleTable doubleTable = new DoubleTable();
        /**
         * Private and reached only through elements(). The list is live, so every holder sees
         * elements added to it.
         */
        private final ElementList elements = new ElementList();

        public ElementList elements()
        {
            return elements;
        }
    }
}
