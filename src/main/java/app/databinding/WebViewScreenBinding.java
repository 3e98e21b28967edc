/*
 * Binds the web view screen, whose root ConstraintLayout holds a toolbar, a web view and a loading
 * animation view. The constructor wraps the toolbar view in an IconBinding when it is present. It
 * then passes the loading view, the toolbar binding and the web view to LoadingWebBinding, whose
 * inflate factories create instances through this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.data.IconBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.customview.WebView;

public final class WebViewScreenBinding extends LoadingWebBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The toolbar, the web view and the loading animation take slots 1, 2 and 3 in that order;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.loadingAnimation, 3);
    }

    public WebViewScreenBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private WebViewScreenBinding(View view, Object[] bindings) {
        // The toolbar slot may be empty, and then toolbarBinding is null; otherwise
        // IconBinding.bind wraps that view. bindings[3], loadingAnimation, is passed as the
        // loading view.
        super(null, view, (TGTGLoadingView) bindings[3], bindings[1] != null ? IconBinding.bind((View) bindings[1]) : null, (WebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding; invalidateAll then marks it
        // dirty and requests the first rebind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
