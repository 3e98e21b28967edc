package app.charity;

import androidx.lifecycle.j0_2;

import android.graphics.Bitmap;

import app.coroutines.SuspendLambda;

import com.app.tgtg.activities.charity.CharityDocumentsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core.CoroutineScope;

import kotlin.ResultKt;

import app.continuation.Continuation;

import app.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that pushes one bitmap into the view model's bitmap LiveData.
 */
public final class CharityBitmapPostCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final CharityDocumentsViewModel viewModel;

    public CharityBitmapPostCoroutine(CharityDocumentsViewModel charityDocumentsViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.viewModel = charityDocumentsViewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance, so concurrent calls never share coroutine state.
        return ((CharityBitmapPostCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the captured view model and bitmap carry over to the new instance.
        return new CharityBitmapPostCoroutine(this.viewModel, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before touching the LiveData.
        ResultKt.throwOnFailure(result);
        ((j0_2) this.viewModel.bitmapLiveData.getValue()).l(this.bitmap);
        // Nothing here suspends, so the body always completes in one step.
        return Unit.INSTANCE;
    }
}
