/*
 * A base class with no fields or methods of its own.
 */
package app.sort.sequence;

class StepBase {
}
