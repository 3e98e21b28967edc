/*
 * Coroutine body that, when run, tells the main screen to redraw its favourites icon to match the
 * captured on/off flag; it never suspends and finishes with Unit after that single call.
 */
package app.repository;

import ad.DiscoverFilter;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import com.app.tgtg.activities.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActivityToggleLambda extends SuspendLambda implements Function2 {
  public final DiscoverFilter activity;
  public final boolean enabled;

  public ActivityToggleLambda(DiscoverFilter activity, boolean z, Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
    this.enabled = z;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Each start gets a fresh instance that carries the same captured screen and flag but is bound
    // to the new completion.
    return new ActivityToggleLambda(activity, enabled, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The first argument must be a CoroutineScope and the second a Continuation, or the casts
    // throw ClassCastException.
    return ((ActivityToggleLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows at once if the body is resumed with a failed result.
    ResultKt.throwOnFailure(obj);
    DiscoverFilter host = activity;
    // A null screen skips the update; a non-null filter that is not a MainActivity makes the cast
    // below throw ClassCastException.
    if (host != null) {
      boolean value = enabled;
      ((MainActivity) host).updateFavoritesIcon(value);
    }
    return Unit.a;
  }
}
