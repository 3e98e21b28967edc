/*
 * Binds a tracking-consent card: cookie categories with read-more texts, a consent switch, a
 * footer text and accept buttons. mapBindings locates twenty-six views, eight of which go to
 * TrackingConsentBinding2. The binding keeps the switch in step with the view model's
 * consentLiveData and feeds the footer's visibility from isConsentGiven. setViewModel and
 * live-data changes set dirty bits and request a rebind. executeBindings reads the bits,
 * re-registers the live data through z, and updates only the views those bits affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.j0_2;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel;

import adapters.BindingAdapters;

public final class TrackingConsentBinding3 extends TrackingConsentBinding2 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 is the consent live data, bit 2 the view model and bit 4 a full invalidate. All bits
     * start set until invalidateAll stores 4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 (the root CardView), slot 1 (the switch) and slot 2 (a TextView) are found by
        // binding tag, so they are not listed here.
        VIEW_IDS.put(R.id.ivClose, 3);
        VIEW_IDS.put(R.id.scrollView, 4);
        VIEW_IDS.put(R.id.ivLogo, 5);
        VIEW_IDS.put(R.id.tvTrackingConsentDesc, 6);
        VIEW_IDS.put(R.id.view1, 7);
        VIEW_IDS.put(R.id.tvMandatoryCookies, 8);
        VIEW_IDS.put(R.id.tvTechnicallyNecessary, 9);
        VIEW_IDS.put(R.id.technicallyNecessarySwitch, 10);
        VIEW_IDS.put(R.id.tvTechnicallyNecessaryDesc, 11);
        VIEW_IDS.put(R.id.tvTechnicallyNecessaryReadMore, 12);
        VIEW_IDS.put(R.id.view2, 13);
        VIEW_IDS.put(R.id.tvOptionalCookies, 14);
        VIEW_IDS.put(R.id.tvMarketing, 15);
        VIEW_IDS.put(R.id.tvMarketingDesc, 16);
        VIEW_IDS.put(R.id.tvMarketingReadMore, 17);
        VIEW_IDS.put(R.id.view4, 18);
        VIEW_IDS.put(R.id.llTrackingInfo, 19);
        VIEW_IDS.put(R.id.trackingInfoIcon, 20);
        VIEW_IDS.put(R.id.tvReadFull, 21);
        VIEW_IDS.put(R.id.bottomView, 22);
        VIEW_IDS.put(R.id.btnAcceptAll, 23);
        VIEW_IDS.put(R.id.btnAllowSelection, 24);
        VIEW_IDS.put(R.id.bottomNavShadow, 25);
    }

    public TrackingConsentBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 26, null, VIEW_IDS));
    }

    private TrackingConsentBinding3(View root, Object[] bindings) {
        // The super arguments are the two bottom buttons, the close icon, the switch from slot 1,
        // three read-more or read-full texts and the TextView from slot 2.
        super(null, root, (Button) bindings[23], (Button) bindings[24], (AppCompatImageView) bindings[3], (SwitchCompat) bindings[1], (TextView) bindings[17], (TextView) bindings[21], (TextView) bindings[12], (TextView) bindings[2]);
        ImageView imageView8 = (ImageView) bindings[25];
        LinearLayout linearLayout = (LinearLayout) bindings[22];
        Button button = (Button) bindings[23];
        Button button2 = (Button) bindings[24];
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[3];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) bindings[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[19];
        SwitchCompat switchCompat = (SwitchCompat) bindings[1];
        ScrollView scrollView = (ScrollView) bindings[4];
        SwitchCompat switchCompat2 = (SwitchCompat) bindings[10];
        ImageView imageView = (ImageView) bindings[20];
        TextView textView = (TextView) bindings[8];
        TextView textView2 = (TextView) bindings[15];
        TextView textView3 = (TextView) bindings[16];
        TextView textView4 = (TextView) bindings[17];
        TextView textView5 = (TextView) bindings[14];
        TextView textView6 = (TextView) bindings[21];
        TextView textView7 = (TextView) bindings[9];
        TextView textView8 = (TextView) bindings[11];
        TextView textView9 = (TextView) bindings[12];
        TextView textView10 = (TextView) bindings[6];
        TextView textView11 = (TextView) bindings[2];
        View view2 = (View) bindings[7];
        View view3 = (View) bindings[13];
        View view4 = (View) bindings[18];
        // Only the tag-found views have their tags cleared. The root is then tagged with this
        // binding under R.id.dataBinding.
        this.toggle.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(TrackingConsentViewModel viewModel) {
        // The new model takes effect at the next executeBindings. That pass reads consentLiveData
        // from the model and moves the observer registration to it.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    /** The layout's one variable, viewModel. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves mViewModel unchanged. A value that is not a
        // TrackingConsentViewModel fails the cast.
        if (com.app.tgtg.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((TrackingConsentViewModel) variable);
        return true;
    }

    /** Observes the consent live data as local field 0, so its changes come back through onFieldChange. */
    private boolean z(j0_2 consentLiveData) {
        return updateLiveDataRegistration(0, consentLiveData);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 falls inside both masks that executeBindings uses (7 and 6), so a full pass
            // refreshes both the switch and the footer.
            this.mDirtyFlags = 4L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the live data registered by z, is observed. Live-data changes arrive
        // with fieldId 0 and set bit 1, and the true result makes ViewDataBinding request a
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        j0_2 consentLiveData = (j0_2) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a new bit for the next one.
            this.mDirtyFlags = 0L;
        }
        TrackingConsentViewModel trackingConsentViewModel = this.mViewModel;
        boolean isChecked = false;
        // Mask 7 covers every bit, so any change re-reads the live data and the switch state.
        long j = 7L & dirtyFlags;
        boolean isLocked;
        if (j != 0L) {
            // isLocked depends on the view model, so it is computed only when bit 2 or bit 4 is
            // set. With a null model, consent counts as not given and isLocked is true.
            isLocked = (dirtyFlags & 6L) != 0L
                    ? !(trackingConsentViewModel != null ? trackingConsentViewModel.isConsentGiven() : false)
                    : false;
            Boolean consent = null;
            j0_2 consentLiveData;
            if (trackingConsentViewModel != null) {
                consentLiveData = trackingConsentViewModel.consentLiveData;
            } else {
                consentLiveData = null;
            }
            // Called on every pass that passes mask 7, so the observer follows the current model's
            // live data. Passing null drops any earlier registration.
            z(consentLiveData);
            if (consentLiveData != null) {
                consent = (Boolean) consentLiveData.d();
            }
            // The value comes from consentLiveData.d() cast to Boolean. A null model, null live
            // data or null value all leave isChecked false.
            if (consent != null) {
                isChecked = consent;
            }
        } else {
            isLocked = false;
        }
        if (j != 0L) {
            SwitchCompat switchCompat = this.toggle;
            // setChecked is skipped when the switch already shows the wanted state.
            if (switchCompat.isChecked() != isChecked) {
                switchCompat.setChecked(isChecked);
            }
        }
        // Example: after setViewModel with isConsentGiven() false, the flags are 2, isLocked is
        // true, and true is passed to setVisible for the footer. A live-data-only change (flags 1)
        // updates the switch but skips this block.
        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setVisible(this.footerText, isLocked);
        }
    }
}
