/*
 * Declares a suspend-style collect call that takes a dialog, a no-argument block and a
 * continuation.
 */
package app.flow;

import app.contactus.ContactUsDialog;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

public interface Collector {
   Object collect(ContactUsDialog contactUsDialog, Function0 block, Continuation continuation);
}
