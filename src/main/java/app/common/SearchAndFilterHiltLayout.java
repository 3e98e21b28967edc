/*
 * Constraint layout base that injects its SearchAndFilterView subclass from Hilt during
 * construction. It gets the component through a lazily built ViewComponentManager, treats it as a
 * FragmentComponent, and sets the event tracking manager from the application component and a
 * session helper from the activity component.
 */
package app.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.SearchAndFilterView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.FragmentComponent;

import tracking.EventTrackingManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SearchAndFilterHiltLayout extends ConstraintLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public SearchAndFilterHiltLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // The injected flag keeps one instance from being injected twice.
        if (!this.injected) {
            this.injected = true;
            SearchAndFilterView_GeneratedInjector injector = (SearchAndFilterView_GeneratedInjector) generatedComponent();
            // Only a SearchAndFilterView can be built from this base; any other subclass fails
            // here with ClassCastException.
            SearchAndFilterView view = (SearchAndFilterView) this;
            FragmentComponent component = (FragmentComponent) injector;
            view.eventTrackingManager = (EventTrackingManager) component.applicationComponent.eventTrackingManagerProvider.get();
            view.injectedDependency = component.activityComponent.createSessionHelper();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on first use, which here is the constructor, and reused for later
        // calls.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
