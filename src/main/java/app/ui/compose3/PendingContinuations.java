/*
 * Gathers pending continuations in pending, which starts with 16 slots, and finishes them as a
 * group. cancel copies the continuations into an array before cancelling each one, then requires
 * pending to be empty. resumeAll resumes each entry with Unit and then clears the storage.
 */
package app.ui.compose3;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

/**
 * Continuations that are resumed or cancelled together.
 */
public final class PendingContinuations {
    public final n0.g_2 pending = new n0.g_2(new PendingContinuation[16]);

    public final void cancel(CancellationException cause) {
        n0.g_2 vector = this.pending;
        int size = vector.d;
        // Copying first lets each cancellation remove its own entry from pending without
        // disturbing this loop.
        final pn.g_2[] array = new pn.g_2[size];
        for (int k = 0; k < size; ++k) {
            array[k] = ((PendingContinuation) vector.b[k]).continuation;
        }
        for (pn.g_2 continuation : array) {
            continuation.n(cause);
        }
        // Cancelling must have removed every entry.
        if (!this.pending.k()) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    public final void resumeAll() {
        n0.g_2 vector = this.pending;
        int size = vector.d;
        for (int k = 0; k < size; ++k) {
            ym.f_2 continuation = ((PendingContinuation) vector.b[k]).continuation;
            continuation.resumeWith(Unit.a);
        }
        // Clearing happens only after every resume has run; if a resume throws, the entries stay
        // in place.
        this.pending.g();
    }
}
