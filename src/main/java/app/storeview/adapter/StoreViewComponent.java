package app.storeview.adapter;

/**
 * Marker interface with no members: an activity's injector, implemented by the activity component
 * (app.di.AppComponent).
 */
public interface StoreViewComponent {
}
