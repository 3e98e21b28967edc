package dagger.hilt.android.internal.managers;

/**
 * What Hilt's code generator writes for the app's singleton component (the app has no code
 * generation): a public wrapper of the package-private manager's entry point, so the component can
 * hand out the activity-retained component builder.
 */
public interface HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
        extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
