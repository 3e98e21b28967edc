package app.contactus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core.ViewUtils;

import app.coroutines.SuspendLambda;

import app.activities.base.MainState;

import app.continuation.Continuation;

import kotlin.ResultKt;

import app.intrinsics.CoroutineSingletons;

/**
 * Sets the list's bottom padding from each MainState emission.
 */
public final class RecyclerPaddingCoroutine extends SuspendLambda implements Function2 {
    public Object state;
    public final RecyclerView recyclerView;

    public RecyclerPaddingCoroutine(RecyclerView recyclerView, Continuation continuation) {
        super(2, continuation);
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RecyclerPaddingCoroutine) create((MainState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The emitted state is stored on the new instance and read in invokeSuspend.
        RecyclerPaddingCoroutine recyclerPaddingCoroutine = new RecyclerPaddingCoroutine(this.recyclerView, continuation);
        recyclerPaddingCoroutine.state = value;
        return recyclerPaddingCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MainState mainState = (MainState) this.state;
        View recyclerView = this.recyclerView;
        // Padding is recomputed from the inset each time, not added to the current value, so
        // repeated emissions never accumulate. Example: bottom 48 px plus 32 dp at density 2 (64
        // px) gives 112 px.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), mainState.bottom + ViewUtils.dpToPx(32));
        return Unit.INSTANCE;
    }
}
