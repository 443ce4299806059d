package cell;

import core.model.Sample;

/**
 * Mixes the samples it is given.
 */
interface Mixer {
    void addSample(Sample sample);

    /**
     * Counterpart of addSample, for a sample to be taken out.
     */
    void subtractSample(Sample sample);
}
