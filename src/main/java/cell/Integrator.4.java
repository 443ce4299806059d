package cell;

import java.util.Arrays;

import core.model.Cell;
import core.model.Sample;
import core.model.SampleCursor;

// Sorts the cell's samples, feeds them to the mixer in turn, and gives the sweep angle of the cell.
public class Integrator extends BaseCell
{
    private double arcStart = 340.0;
    private double arcEnd = 360.0;

    private void integrate(final Cell cell)
    {
        boolean stop = RunFlags.stopEarly;
        Sample[] samples = new Sample[cell.count()];
        int i = 0;
        SampleCursor cursor = cell.cursor();

        // The samples are sorted only once all of them have been read.
        while (true)
        {
            if (cursor.hasNext())
            {
                samples[i] = cursor.nextValue();
                cursor.advance();
                ++i;
                if (stop) break;
                continue;
            }
            Arrays.sort(samples, new ActionStepC());
            break;
        }

        int j = 0;
        while (true)
        {
            if (j < samples.length)
            {
                mixer.addSample(samples[j]);
                ++j;
                if (stop) break;
                continue;
            }
            // Resets j so the even pass starts at index 0 after every sample has been added once.
            j = 0;
            break;
        }

        // Even indices, from the first one up.
        while (true)
        {
            if (j < samples.length)
            {
                mixer.subtractSample(samples[j]);
                j += 2;
                if (stop) break;
                continue;
            }
            // Starts the odd pass at the last index. For an empty cell this is -1, and since -1 %
            // 2 is -1 in Java, the pass is skipped.
            i = samples.length - 1;
            break;
        }

        // Odd indices, from the last one down.
        if (i % 2 == 0) --i;
        // Index 0 is even and was already subtracted, so stopping above 0 subtracts every sample
        // exactly once.
        while (i > 0)
        {
            mixer.subtractSample(samples[i]);
            i -= 2;
            if (stop) break;
        }
    }

    protected double sweepAngle(final Cell cell)
    {
        // With the default arcs, kind 0 gives 360, two samples give min(180, 340) = 180, and
        // others give 340.
        if (cell.kind() == 0) return arcEnd;
        else if (cell.count() == 2) return Math.min(180.0, arcStart);
        else return arcStart;
    }
}
