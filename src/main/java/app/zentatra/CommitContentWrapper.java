/*
 * Wraps an InputConnection so rich content committed by a keyboard goes first to an
 * OnCommitContentListener. Only if the listener returns false does the call reach the wrapped
 * connection.
 */
package app.zentatra;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class CommitContentWrapper extends InputConnectionWrapper {

    public final InputConnectionCompat.OnCommitContentListener callback;

    public CommitContentWrapper(InputConnection base, InputConnectionCompat.OnCommitContentListener callback) {
        // Passes false as the mutable flag, so the target connection is fixed at construction.
        super(base, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle bundle) {
        InputContentInfoCompat wrappedInfo;
        // Below API 25, or with null info, the listener is still called but receives null instead
        // of a wrapped InputContentInfoCompat.
        if (contentInfo == null || Build.VERSION.SDK_INT < 25) {
            wrappedInfo = null;
        } else {
            wrappedInfo = InputContentInfoCompat.wrap(contentInfo);
        }
        boolean handled = this.callback.onCommitContent(wrappedInfo, flags, bundle);
        if (handled) {
            return true;
        }
        // Content the listener declines is passed on with the original, unwrapped arguments.
        return super.commitContent(contentInfo, flags, bundle);
    }
}
