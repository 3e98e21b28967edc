/*
 * Resumable frame for UserRepository.fetchUserData, with a slot for user data: on resume it
 * re-enters that method and yields the suspended marker or the finished value boxed in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.app.tgtg.model.remote.UserData;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchUserDataContinuation extends ContinuationImpl {
  public UserData userData;
  public Object result;
  public int label;

  public final UserRepository owner;

  public FetchUserDataContinuation(UserRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORing in the sign bit flags a resume while keeping the step bits.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.fetchUserData(null, this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
