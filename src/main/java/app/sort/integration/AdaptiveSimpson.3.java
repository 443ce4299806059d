package app.sort.integration;

import shared.model.Key;

public class AdaptiveSimpson implements Integrand {

    public static final int VALUE_ONE = 1;

    /**
     * Ищет запись по ключу и проверяет её состояние и код.
     * Допустимые коды зависят от флага folded: 6 или 4, иначе 5 или 4.
     */
    protected boolean accepts(Range candidate,
                              Lookup ascending,
                              Key descending,
                              boolean folded) {
        // A null key is rejected before the lookup, so find is never called with null.
        if (descending == null) {
            return false;
        }
        Entry reference = ascending.find(descending);

        // Code 4 passes in both branches; only the alternative code changes with folded (6 versus
        // 5).
        if (folded) {
            // A missing entry or any nonzero state fails before the code is read.
            return reference != null
                    && reference.state() == 0
                    && (reference.descriptor().code() == 6 || reference.descriptor().code() == 4);
        } else {
            return reference != null
                    && reference.state() == 0
                    && (reference.descriptor().code() == 5 || reference.descriptor().code() == 4);
        }
    }
}
