/*
 * Continuation for ContactUsViewModel.submit. Resuming it records the result, sets the sign bit of
 * label to mark a resume, and calls submit again with a null argument and this continuation, so
 * submit can tell it is resuming rather than starting.
 */
package app.contactus;

import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel;

import app.coroutines.ContinuationImpl;

import java.io.IOException;

import kotlin.coroutines.Continuation;

public final class ContactUsThirdContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ContactUsViewModel savedViewModel;
    public String savedText;
    public final ContactUsViewModel viewModel;

    public ContactUsThirdContinuation(ContactUsViewModel contactUsViewModel, Continuation completion) {
        super(completion);
        this.viewModel = contactUsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object dataObj) throws IOException {
        this.result = dataObj;
        this.label |= Integer.MIN_VALUE;
        return ContactUsViewModel.submit(this.viewModel, null, this);
    }
}
