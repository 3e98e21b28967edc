package app.helpcenter.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.tgtg.activities.helpdesk.ui.answer.AnswerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.api.ApiClientFactory;
import app.hilt.BaseFragment;
import dagger.hilt.internal.Preconditions;

/** Base Hilt fragment. */
public abstract class BaseHiltFragment extends BaseFragment {

    /**
     * Created lazily on first attach or getContext call; it wraps the base context so views
     * resolve through this fragment's component.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Set only alongside componentManager; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Guards injectIfNeeded so it runs once, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        // The flag is set before the component is fetched, so a throwing lookup is not retried on
        // a later attach.
        if (!this.injected) {
            this.injected = true;
            ContactUsTopicAction injector = (ContactUsTopicAction) generatedComponent();
            // The cast fails fast if this base class is used by anything other than
            // AnswerFragment.
            AnswerFragment fragment = (AnswerFragment) this;
            // Nothing is injected; only the component's presence is checked.
            injector.getClass();
        }
    }

    /**
     * Runs only once per fragment instance, so a later attach keeps the first wrapper and its
     * flag.
     */
    private void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ApiClientFactory.isDirectBoot(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached, returns null instead of a stale wrapper unless the direct-boot flag was
        // set on first creation.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context bound to this fragment, so view-level injection can find
        // the fragment component.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // A fragment that already has a wrapper must be re-attached to the same activity;
        // reattaching to another one would leave it bound to the old activity's context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
