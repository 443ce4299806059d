package app.layout;

import core.cache.Deduper;
import core.data.Cursor;
import core.data.Item;

class Integrator extends LayoutBase {
    @Override
    public void configure(KeyContext key) {
        // Runs the base configuration first, then disables the key and installs a Node2 listener
        // as its default value.
        super.configure(key);
        key.setEnabled(false);
        key.setDefaultValue(new Node2());
    }

    static class Node2 implements Listener {
        @Override public void onEvent(Signal signal, LayoutBox context)
        {
            // Read once before the loop, so any nonzero value makes the loop leave at its first
            // item without touching that slot.
            int mode = LayoutBox.mode;
            Deduper input = context.getState();
            // Checked before a session exists, so an early return leaves nothing to recycle.
            if (Sessions.Session.shouldSkip(input)) {
                return;
            }
            Sessions.Session session = new Sessions.Session(input);
            Sessions.Session active;
            // Both labelled breaks have already set active to the session, so the recycle call
            // after these blocks runs once on either exit.
            exit: {
                done: {
                    try {
                        // Copies each item's flag and non-default value from the session into its layout slot.
                        Cursor cursor = input.entries();
                        do {
                            if (!cursor.hasNext()) {
                                break done;
                            }
                            Item item = cursor.next();
                            LayoutBox.Slot slot = context.getItem(item);
                            active = session;
                            if (mode != 0) {
                                break exit;
                            }
                            if (active.isEnabled(item)
                                    && session.getChildren(item).size() > 0) {
                                slot.setFlag(true);
                            }
                            // Compares by reference, so only a value that is not the very default
                            // object gets converted and stored.
                            if (session.getValue(item) != session.getDefaultValue()) {
                                slot.setValue(session.convert(active.getValue(item)));
                            }
                            cursor.advance();
                        } while (mode == 0);
                    } catch (Throwable e) {
                        // Recycles on any failure before rethrowing, since the recycle call below
                        // is skipped on this path.
                        session.recycle();
                        throw e;
                    }
                }
                active = session;
            }
            active.recycle();
        }

    }
}
