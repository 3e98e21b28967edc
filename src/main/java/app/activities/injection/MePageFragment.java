package app.activities.injection;

/**
 * Marker interface with no members: the order list screen's injector (ActivityInjector kind 0),
 * implemented by the activity component (app.di.AppComponent).
 */
public interface MePageFragment {
}
