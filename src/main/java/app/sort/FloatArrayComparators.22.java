package app.sort;

import core.model.Entry;
import core.model.Section;

import java.util.Comparator;

final class FloatArrayComparators {
    public static final byte ORDER_LAST = -2;
    public static final byte ORDER_DEFAULT = 1;
    private final Comparator comparator;
    public static final byte ORDER_FIRST = 1;

    static final class ActionStepE implements Comparator {
        /**
         * Indexed by Entry.getKind(), so every kind value must be a valid index; a negative value
         * marks kinds ordered relative to a parent.
         */
        final int[] ViewportVolume;
        final Comparator easeOutCubic;
        final Comparator easeOutExpo;
        final Comparator getOffsetX;

        ActionStepE(Comparator tertiary, int[] keys, Comparator secondary, Comparator primary) {
            easeOutExpo = tertiary;
            ViewportVolume = keys;
            getOffsetX = secondary;
            easeOutCubic = primary;
        }

        public int compare(Object o, Object o1) {
            Entry entry = (Entry) o;
            Entry entry1 = (Entry) o1;
            Section section = entry.getSection();
            Section section1 = entry1.getSection();
            // Entries in the same section (same reference) are ordered by the third constructor
            // argument, then by the second as a tie-breaker.
            if (section == section1) {
                int compare = easeOutExpo.compare(entry, entry1);
                if (compare == 0) {
                    return getOffsetX.compare(entry, entry1);
                }
                return compare;
            }
            // Entries whose kind maps to a negative value are ordered by their parent, or their owner when there is no parent.
            if (ViewportVolume[entry.getKind()] < 0) {
                Entry parent = entry.getParent() == null ? entry.getOwner() : entry.getParent();
                Section parentSection = parent.getBaseSection();
                if (ViewportVolume[entry1.getKind()] < 0) {
                    Entry parent1 = entry1.getParent() == null ? entry1.getOwner() : entry1.getParent();
                    Section parentSection1 = parent1.getBaseSection();
                    int compare = easeOutCubic.compare(entry.getBaseSection(), parentSection);
                    int compare1 = easeOutCubic.compare(entry1.getBaseSection(), parentSection1);
                    // An entry whose base section sorts before its parent's section is placed
                    // after one whose base section sorts after its own parent's section, and the
                    // reverse.
                    if (compare < 0) {
                        if (compare1 > 0) {
                            return 1;
                        }
                    } else if (compare1 < 0) {
                        return -1;
                    }
                    int compare2 = easeOutCubic.compare(parentSection1, parentSection);
                    if (compare2 == 0) {
                        int compare3 = easeOutExpo.compare(parent1, parent);
                        if (compare3 == 0) {
                            int compare4 = getOffsetX.compare(parent1, parent);
                            if (compare4 == 0) {
                                // Both entries hang off equal parents, so the tie is broken by
                                // kind difference, its sign taken from how this entry's base
                                // section compares with its parent's section.
                                return (entry.getKind() - entry1.getKind()) * compare;
                            }
                            return compare4;
                        }
                        return compare3;
                    }
                    return compare2;
                }
                // Only this entry maps negative, so the result depends only on its own base
                // section against its parent's, not on the other entry.
                return easeOutCubic.compare(parentSection, entry.getBaseSection());
            }
            if (ViewportVolume[entry1.getKind()] < 0) {
                Section parentSection = entry1.getParent() == null
                        ? entry1.getOwner().getBaseSection()
                        : entry1.getParent().getBaseSection();
                return easeOutCubic.compare(entry1.getBaseSection(), parentSection);
            }
            // Neither kind maps negative: entries are ordered by their sections alone.
            return easeOutCubic.compare(section, section1);
        }
    }
}
