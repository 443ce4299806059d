/*
 * A marker interface for disposable things, with no members.
 */
package app.sort.sequence;

interface Disposable {
}
