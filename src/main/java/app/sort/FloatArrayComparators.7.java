package app.sort;

import game.item.Element;
import game.state.State;
import game.stats.Modifier;
import java.util.Comparator;

final class FloatArrayComparators
{
    private final Comparator comparator;
    public static final byte KIND = 1;

    static final class Node2 implements Comparator
    {
        // Scores an element from its profile's base value and its modifier values,
        // which are stored in ten-thousandths.
        final float score(Element element)
        {
            boolean enabled = Options.enabled;
            State state = Profiles.of(element).current();
            Modifier modifier = Modifiers.forElement(element);
            float f;
            if (state == null || state.isDefault())
            {
                f = (float) (modifier.primary / 10000.0);
                if (!enabled)
                {
                    return Profiles.of(state.getSource()).baseValue() + f;
                }
            }
            switch (state.getMode())
            {
                case 4:
                    // With secondary 1500 (0.15), mode 4 offsets by 0.3 - 0.15 = 0.15 and mode 8
                    // by -0.3 + 0.15 = -0.15. So the secondary value moves the two modes in
                    // opposite directions.
                    f = 0.3F - (float) (modifier.secondary / 10000.0);
                    // When enabled, mode 4 leaves the switch. It then ends up using the primary
                    // offset, the same as mode 8.
                    if (enabled)
                    {
                        break;
                    }
                    return Profiles.of(state.getSource()).baseValue() + f;
                case 8:
                    break;
                default:
                    {
                        float f1 = (float) (modifier.primary / 10000.0);
                        return Profiles.of(state.getSource()).baseValue() + f1;
                    }
            }
            // Reached by mode 8 and by enabled mode 4. When enabled, this value is replaced at the
            // next step.
            f = -0.3F + (float) (modifier.secondary / 10000.0);
            if (!enabled)
            {
                return Profiles.of(state.getSource()).baseValue() + f;
            }
            f = (float) (modifier.primary / 10000.0);
            return Profiles.of(state.getSource()).baseValue() + f;
        }

        @Override
        public int compare(Object first, Object second)
        {
            // Scores are recomputed on every comparison. Float.compare puts NaN after all other
            // values and -0.0 before 0.0.
            return Float.compare(score((Element) first), score((Element) second));
        }
    }
}
