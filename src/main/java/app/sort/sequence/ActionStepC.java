package app.sort.sequence;

// A set of sequence constraints handed to a SequenceStep.
class ActionStepC {
}
