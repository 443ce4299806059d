/*
 * Package-private contract of three operations, each given a context and two items, where create
 * also takes Settings and returns a Deduper while process and reset return nothing.
 */
package app.sort;

import core.model.Deduper;
import core.model.Settings;

interface DedupeStep {
    void process(
            core.context.Context first,
            core.model.Item second,
            core.model.Item third);

    Deduper create(
            core.context.Context first,
            Settings second,
            core.model.Item third,
            core.model.Item fourth);

    void reset(
            core.context.Context first,
            core.model.Item second,
            core.model.Item third);
}
