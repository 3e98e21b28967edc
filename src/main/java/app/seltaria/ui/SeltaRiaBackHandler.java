/*
 * Coroutine body that reacts to a modal bottom sheet heading to Hidden: it may record a dismiss
 * tracking event through the view model and then calls the activity's onBackPressed. The event is
 * sent unless the coming-soon UI state's kind is 3. It carries action "dismiss", answer 0 and that
 * kind as the question. When the sheet is already hidden, or is moving somewhere other than
 * Hidden, nothing happens.
 */
package app.seltaria.ui;

import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity;
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemViewModel;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.compose.lambdas.SaleUiState;

import kotlin.ResultKt;

import tracking.EventParam;
import tracking.TrackingAction;

import kotlin.collections.MapsKt;

public final class SeltaRiaBackHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ModalBottomSheetState viewState;
    public final SeltaRiaItemActivity seltaRiaItemActivity;

    public SeltaRiaBackHandler(ModalBottomSheetState viewState, SeltaRiaItemActivity seltaRiaItemActivity, Continuation continuation) {
        super(2, continuation);
        this.viewState = viewState;
        this.seltaRiaItemActivity = seltaRiaItemActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch needs a fresh instance holding the same sheet state and activity; the scope
        // argument is unused.
        return new SeltaRiaBackHandler(this.viewState, this.seltaRiaItemActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeltaRiaBackHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ModalBottomSheetState viewState = this.viewState;
        // Acts only while the sheet is shown and its target value is Hidden
        if (viewState.getCurrentValue() != ModalBottomSheetValue.Hidden && viewState.getTargetValue() == ModalBottomSheetValue.Hidden) {
            int defaultValue = SeltaRiaItemActivity.DEFAULT_VALUE3;
            SeltaRiaItemActivity seltaRiaItemActivity = this.seltaRiaItemActivity;
            // Reads the current kind from the view model's coming-soon state at the moment this
            // body runs, not when it was created.
            int i = ((SaleUiState) seltaRiaItemActivity.getViewModel().getComingSoon().getValue()).getKind();
            Number intValue = new Integer(i);
            // Kind 3 is turned into null so the tracking block is skipped; kind 1 is kept and
            // later sent as QUESTION 1.
            Number num = intValue.intValue() != 3 ? intValue : null;
            if (num != null) {
                int intValue2 = num.intValue();
                SeltaRiaItemViewModel viewModel = seltaRiaItemActivity.getViewModel();
                TrackingAction action = TrackingAction.TEMP_ACTION_FLASH_SALES_QUESTION;
                Pair[] pairArr = new Pair[3];
                pairArr[0] = new Pair(EventParam.ACTION, "dismiss");
                // The answer is always 0 for this dismissal event.
                pairArr[1] = new Pair(EventParam.ANSWER, new Integer(0));
                pairArr[2] = new Pair(EventParam.QUESTION, new Integer(intValue2));
                viewModel.trackEvent(action, MapsKt.mapOf(pairArr));
            }
            // Runs whether or not an event was tracked, so the back action also happens for kind
            // 3.
            seltaRiaItemActivity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
