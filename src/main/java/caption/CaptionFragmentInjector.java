package caption;

/**
 * Marker interface with no members: a fragment's injector, implemented by the fragment component
 * (app.di.ComponentHolder).
 */
public interface CaptionFragmentInjector {
}
