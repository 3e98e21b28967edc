package row;

/**
 * Marker interface with no members: a view's injector, implemented by the view component
 * (app.di.FragmentComponent).
 */
public interface RowDetailViewInjector {
}
