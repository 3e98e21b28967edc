package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.hilt.BaseFragment;

import com.app.tgtg.activities.helpdesk.ui.question.QuestionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.contexts.ApiClientFactory;

/**
 * Base for fragments whose context and layout inflater are wrapped so that views created under
 * them can reach the fragment's injection component.
 */
public abstract class HiltFragment extends BaseFragment {

  /** Context wrapper returned from {@link #getContext()}. */
  public ViewComponentManager.FragmentContextWrapper componentManager;

  public boolean isContextReady;

  public boolean injected = false;

  /**
   * Runs once per instance, because every later call sees a non-null wrapper. The readiness flag
   * is taken from the base context at that moment.
   */
  private void initComponentManager() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager.FragmentContextWrapper(super.getContext(), (HiltFragment) this);
      this.isContextReady = ApiClientFactory.isValidContext(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // The flag guards against a second pass when both onAttach overloads run for the same attach.
    if (!injected) {
      injected = true;
      // Nothing is injected into QuestionFragment; the casts only check the types.
      GeneratedComponent generatedComponent = (GeneratedComponent) generatedComponent();
      QuestionFragment questionFragment = (QuestionFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Gives null only while detached and before the wrapper was ever ready; once ready, the
    // wrapper is returned even after the base context goes away.
    if (super.getContext() == null && !isContextReady) {
      return null;
    } else {
      initComponentManager();
      return componentManager;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so inflated views receive the wrapped context and not the bare activity.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, (HiltFragment) this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left over from an earlier attach must point at this same activity; attaching to
    // another activity fails here.
    Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentManager();
    inject();
  }

}
