/*
 * Continuation for ContactUsViewModel.refresh. Resuming it records the result, sets the sign bit
 * of label so refresh treats the call as a resume rather than a new call, and re-enters refresh
 * with this object.
 */
package app.contactus;

import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel;

import app.coroutines.ContinuationImpl;

import java.io.IOException;

import kotlin.coroutines.Continuation;

public final class ContactUsFirstContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ContactUsViewModel viewModel;

    public ContactUsFirstContinuation(ContactUsViewModel contactUsViewModel, Continuation completion) {
        super(completion);
        this.viewModel = contactUsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object dataObj) throws IOException {
        this.result = dataObj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refresh(this);
    }
}
