/*
 * Binds one String to the body text view of a bullet-row layout. setText or setVariable stores the
 * value, sets a dirty bit and requests a rebind; executeBindings later writes the text and hides
 * the view when the text is null. The long dirtyFlags mask, locked by synchronizing on this, is
 * shared between those setters, invalidateAll and executeBindings. The constructor maps the views,
 * clears their tags, registers itself on the root view and invalidates everything so the first
 * rebind applies the current text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tgtg.BR;
import com.app.tgtg.R;

import adapters.BindingAdapters;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;

public final class BulletItemBinding extends BulletItemBindingBase {

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public static final SparseIntArray viewIdMap;

    /**
     * Bit 1 marks a changed text and bit 2 a full invalidation; executeBindings reacts to either
     * of them through the mask 3.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvBulletPoint, 2);
        viewIdMap.put(R.id.tvBody, 3);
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
    public BulletItemBinding(View view) {
        this(view, mapBindings(null, view, 4, null, viewIdMap));
    }

    private BulletItemBinding(View view, Object[] bindings) {
        // bindings[1] has no entry in viewIdMap, so mapBindings finds that view by its binding
        // tag; it becomes body, the view that executeBindings updates.
        super((Object) null, view, (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
        // Every bit is set at first, but invalidateAll replaces the mask with 2, so the first
        // rebind sees only the invalidation bit.
        dirtyFlags = -1;
        container.setTag((Object) null);
        body.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Listeners hear about BR.text at once, but the view itself changes only when
        // executeBindings runs.
        notifyPropertyChanged(BR.text);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        String str;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setText that arrives
            // during the rebind sets a fresh bit for the next pass.
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        String str2 = text;
        long j2 = j & 3;
        // The body is hidden only when something is dirty and the text is null: flags 1 with a
        // null text give j2 1 and z true, while flags 2 with "Hi" give z false and the view is
        // shown.
        if (j2 == 0 || str2 != null) {
            z = false;
        } else {
            z = true;
        }
        if (j2 != 0) {
            str = str2;
        } else {
            str = null;
        }
        if (j2 != 0) {
            BindingAdapters.setText(body, str);
            BindingAdapters.setGone(body, z);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.text == variableId) {
            // A value that is not a String makes this cast throw ClassCastException; any other
            // variable id leaves the state unchanged and returns false.
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static BulletItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component, the same null that the constructor hands to the base
        // class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bullet_item, root, attachToRoot, null);
    }
}
