/*
 * Holds the resume point of a suspended DiscoverRepository.fetchSingleBucket call. The filler
 * type, paging and repository fields can hold values across a suspension. On resume
 * fetchSingleBucket is called again with null for both arguments and this continuation.
 */
package app.repository;

import com.app.tgtg.model.remote.discover.request.BucketFillerType;
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagedBucketContinuation extends ContinuationImpl {
    /**
     * Filler type of the bucket request, kept on this object while the call is suspended.
     */
    public BucketFillerType fillerType;
    /**
     * Paging of the bucket request, kept on this object while the call is suspended.
     */
    public SingleBucketPaging paging;
    public DiscoverRepository fallbackRepository;
    public Object result;
    public int label;
    public final DiscoverRepository repository;
    public DiscoverRepository delegate;

    public PagedBucketContinuation(DiscoverRepository discoverRepository, Continuation continuation) {
        super(continuation);
        repository = discoverRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        result = repository.fetchSingleBucket(null, null, this);
        // If the call suspends again the marker is returned as is; otherwise the value v is
        // wrapped as Result(v).
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
