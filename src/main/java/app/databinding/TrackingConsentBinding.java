/*
 * Binds the tracking consent screen to a TrackingConsentViewModel through three dirty bits. Bit 1
 * is set when the tracking-enabled LiveData changes, bit 2 when setVariable stores a model, and
 * bit 4 by invalidateAll. Bits 2 and 4 recompute the title (US or not, from app start or not) and
 * the visibility of the close button, back button and optional section. Any of the three bits
 * refreshes the switch from the LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel;

import adapters.BindingAdapters;

public final class TrackingConsentBinding extends TrackingConsentBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        // Slots 6 to 28 come from ids. Slots 0 to 5 (root, back, close, title, switch and optional
        // section) are the views the expressions write to and are not in this map.
        sparseArray.put(R.id.toolbar, 6);
        viewIdMap.put(R.id.toolBarBorder, 7);
        viewIdMap.put(R.id.scrollView, 8);
        viewIdMap.put(R.id.tvTrackingConsentDesc, 9);
        viewIdMap.put(R.id.view1, 10);
        viewIdMap.put(R.id.tvMandatoryCookies, 11);
        viewIdMap.put(R.id.tvTechnicallyNecessary, 12);
        viewIdMap.put(R.id.technicallyNecessarySwitch, 13);
        viewIdMap.put(R.id.tvTechnicallyNecessaryDesc, 14);
        viewIdMap.put(R.id.tvTechnicallyNecessaryReadMore, 15);
        viewIdMap.put(R.id.view2, 16);
        viewIdMap.put(R.id.tvOptionalCookies, 17);
        viewIdMap.put(R.id.tvMarketing, 18);
        viewIdMap.put(R.id.tvMarketingDesc, 19);
        viewIdMap.put(R.id.tvMarketingReadMore, 20);
        viewIdMap.put(R.id.view4, 21);
        viewIdMap.put(R.id.llTrackingInfo, 22);
        viewIdMap.put(R.id.trackingInfoIcon, 23);
        viewIdMap.put(R.id.tvReadFull, 24);
        viewIdMap.put(R.id.bottomView, 25);
        viewIdMap.put(R.id.btnAcceptAll, 26);
        viewIdMap.put(R.id.btnAllowSelection, 27);
        viewIdMap.put(R.id.bottomNavShadow, 28);
    }


    public TrackingConsentBinding(View view) {
        this(view, mapBindings(null, view, 29, null, viewIdMap));
    }

    private TrackingConsentBinding(View view, Object[] bindings) {
        // Slot 2 is the close button and slot 1 the back button; slots 20, 24, 15 and 5 become
        // readMoreText, readFullText, descriptionText and optionalSectionView.
        super(null, view, (Button) bindings[26], (Button) bindings[27], (ImageButton) bindings[2], (AppCompatImageButton) bindings[1], (Switch) bindings[4], (TextView) bindings[3],
                (TextView) bindings[20], (TextView) bindings[24], (TextView) bindings[15], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.backButton.setTag(null);
        this.optionalCookiesSwitch.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.optionalSectionView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrackingConsentViewModel model = this.viewModel;
        boolean closeVisible = false;
        // modelFlags is non-zero for any of bits 1, 2 and 4. For example, dirty = 1 (LiveData
        // only) gives modelFlags 1 but dirty & 6 = 0, so only the switch is refreshed.
        long modelFlags = 7L & dirty;
        int titleRes;
        boolean backVisible;
        boolean switchChecked;
        if (modelFlags != 0L) {
            boolean consentScreen;
            if ((dirty & 6L) != 0L) {
                if (model != null) {
                    consentScreen = model.isFromAppStart();
                    // The country match ignores case, so "US" and "us" both pick a US title. A US
                    // user from app start gets privacy_tracking_consent_title_us_version.
                    titleRes = kotlin.text.StringsKt.equals(model.getUserRepository().getUser().getCountryIso(), "us", true)
                            ? (model.isFromAppStart() ? R.string.privacy_tracking_consent_title_us_version : R.string.me_menu_tab_title_legal_cookies_and_data_us_version)
                            : (model.isFromAppStart() ? R.string.privacy_tracking_consent_title : R.string.me_menu_tab_title_legal_cookies_and_data);
                } else {
                    // With no view model the expression reads as not US and not from app start.
                    consentScreen = false;
                    titleRes = R.string.me_menu_tab_title_legal_cookies_and_data;
                }
                // From app start the close button shows while the back button and optional section
                // hide; otherwise it is the reverse.
                backVisible = !consentScreen;
            } else {
                consentScreen = false;
                titleRes = 0;
                backVisible = false;
            }
            Boolean checked = null;
            androidx.lifecycle.MutableLiveData<Boolean> optionalCookies;
            if (model != null) {
                optionalCookies = model.getTrackingEnabled();
            } else {
                optionalCookies = null;
            }
            // Observes the LiveData as local field 0 so its changes come back through
            // onFieldChange; a null model passes null and leaves nothing observed.
            updateLiveDataRegistration(0, optionalCookies);
            if (optionalCookies != null) {
                checked = optionalCookies.getValue();
            }
            // A null model, null LiveData or null value leaves the switch unchecked.
            boolean cookiesChecked = false;
            if (checked != null) {
                cookiesChecked = checked;
            }
            switchChecked = cookiesChecked;
            closeVisible = consentScreen;
        } else {
            switchChecked = false;
            titleRes = 0;
            backVisible = false;
        }
        // Without bit 2 or 4, the defaults set above are not applied, so these views keep their
        // current state.
        if ((dirty & 6L) != 0L) {
            BindingAdapters.setVisible(this.closeButton, closeVisible);
            BindingAdapters.setVisible(this.backButton, backVisible);
            this.titleText.setText(titleRes);
            BindingAdapters.setVisible(this.optionalSectionView, backVisible);
        }
        // Skips setChecked when the switch already shows the value.
        if (modelFlags != 0L && this.optionalCookiesSwitch.isChecked() != switchChecked) {
            this.optionalCookiesSwitch.setChecked(switchChecked);
        }
    }

    /** The layout's one variable is the view model (model bit 2). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked. A null or other-typed variable returns false and leaves the
        // stored model unchanged.
        if (!(variable instanceof TrackingConsentViewModel)) {
            return false;
        }
        this.viewModel = (TrackingConsentViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone passes both the 7 and 6 masks, so no
            // overwritten bit is lost.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean bl = false;
        // Only local field 0, the tracking-enabled LiveData, is observed; other ids return false.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData<?> liveData = (androidx.lifecycle.MutableLiveData<?>) object;
        // fieldId 0 sets bit 1 so the next executeBindings refreshes only the switch; any other
        // fieldId returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                bl = true;
            }
        }
        return bl;
    }
}
