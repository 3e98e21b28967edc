/*
 * Holds the resume point of a suspended AppRepository.getAppSettings call. On resume it records
 * the result, flags label, and calls getAppSettings again with itself, returning whatever that
 * call returns.
 */
package app.repository;

import com.app.tgtg.model.remote.AppSettings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppSettingsContinuation extends ContinuationImpl {
    public AppSettings settings;
    public Object result;
    public int label;
    public final AppRepository source;
    public AppRepository delegate;

    public AppSettingsContinuation(AppRepository appRepository, Continuation continuation) {
        super(continuation);
        source = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the top bit and keeps the state number, so 2 becomes
        // -2147483646; by Kotlin's coroutine convention this marks the call as a resume.
        label |= Integer.MIN_VALUE;
        return source.getAppSettings((Continuation) this);
    }
}
