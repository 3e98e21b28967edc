/*
 * Binds a layout with a web view, a loading view and an OK button, and takes no variables. The
 * View constructor maps five slots, passes three of them to the base class, clears the root tag
 * and registers itself on the root view. The dirty flag only records that a rebind was requested,
 * since executeBindings writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.TGTGLoadingView;

public final class WebViewBinding extends WebViewBindingBase {

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        // Four ids take slots 1 through 4, with slot 0 as the root, giving the five slots
        // requested from mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webViewContainer, 1);
        viewIdMap.put(R.id.webView, 2);
        viewIdMap.put(R.id.progressBar, 3);
        viewIdMap.put(R.id.okBtn, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Maps the layout's views once and hands them to the base constructor.
    public WebViewBinding(View view) {
        this(view, mapBindings(null, view, 5, null, viewIdMap));
    }

    private WebViewBinding(View view, Object[] bindings) {
        // Slots 4, 3 and 2 become the button, the loading view and the web view; slot 1, the web
        // view container, is located but not kept.
        super((Object) null, view, (Button) bindings[4], (TGTGLoadingView) bindings[3], (WebView) bindings[2]);
        // Every bit is set during construction; invalidateAll below narrows the mask to 1 and
        // requests the first rebind.
        dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value; it stays set until executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id while storing nothing.
        return true;
    }
}
