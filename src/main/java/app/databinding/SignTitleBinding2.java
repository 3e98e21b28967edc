package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Binds a sign, title, description and footer layout that has no variables. The dirty flags only
 * record whether a first bind is still pending.
 */
public final class SignTitleBinding2 extends TextBannerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.sign, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.description, 3);
        VIEW_IDS.put(R.id.footer, 4);
    }

    public SignTitleBinding2(View root) {
        // Five slots: index 0 is the root layout and 1 to 4 come from VIEW_IDS. The image at index
        // 1 is looked up but not passed to the superclass.
        Object[] bindings = i_2.u(root, 5, null, VIEW_IDS);
        TextView textView = (TextView) bindings[3];
        TextView textView2 = (TextView) bindings[4];
        ImageView imageView = (ImageView) bindings[1];
        TextView textView3 = (TextView) bindings[2];
        super(null, root, textView, textView2, textView3);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        x();
    }

    @Override
    public final boolean q() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        // No observable fields, so a change notification never marks this binding dirty.
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
