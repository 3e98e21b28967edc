/*
 * Continuation for ContactUsSpinnerType.getOrderCreationType that also carries a ContactUsSession
 * and a Logger2 slot. Each resume re-enters getOrderCreationType with this object after saving the
 * delivered value and flagging label.
 */
package app.repository.continuation;

import app.logging.Logger2;
import contactus.ContactUsSession;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code ContactUsSpinnerType.getOrderCreationType}.
 */
public final class HolderContinuation extends ContinuationImpl {
    public ContactUsSpinnerType instance;
    public ContactUsSession session;
    public Logger2 logger;
    public Object result;
    public final /* synthetic */ ContactUsSpinnerType this$0;
    public int label;

    public HolderContinuation(ContactUsSpinnerType contactUsSpinnerType, Continuation continuation) {
        super(continuation);
        this.this$0 = contactUsSpinnerType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saved before re-entry so getOrderCreationType finds the awaited call's outcome in
        // result.
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getOrderCreationType(this);
    }
}
