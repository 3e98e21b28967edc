/*
 * Continuation for ContactUsViewModel.load. Resuming it records the result, sets the sign bit of
 * label to mark a resume, and calls load again with a null argument and this continuation, so load
 * can tell it is resuming.
 */
package app.contactus;

import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel;

import app.coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContactUsSecondContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ContactUsViewModel savedViewModel;
    public final ContactUsViewModel viewModel;

    public ContactUsSecondContinuation(ContactUsViewModel contactUsViewModel, Continuation completion) {
        super(completion);
        this.viewModel = contactUsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object dataObj) {
        this.result = dataObj;
        this.label |= Integer.MIN_VALUE;
        return ContactUsViewModel.load(this.viewModel, null, this);
    }
}
