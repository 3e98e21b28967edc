/*
 * Holds the resume point of a suspended DiscoverRepository.setFavorite call. The item and favorite
 * fields can carry values across a suspension. On resume it calls setFavorite again with null for
 * both arguments and itself as the continuation.
 */
package app.repository;

import com.app.tgtg.model.remote.item.response.Item;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemFavoriteContinuation extends ContinuationImpl {
    public DiscoverRepository delegate;
    /**
     * Item being updated, kept on this object while the call is suspended.
     */
    public Item item;
    public Boolean favorite;
    public Object result;
    public int label;
    public final DiscoverRepository repository;

    public ItemFavoriteContinuation(DiscoverRepository discoverRepository, Continuation continuation) {
        super(continuation);
        repository = discoverRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        result = repository.setFavorite(null, null, this);
        // The suspension marker returns unchanged; a finished value v is wrapped as Result(v).
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
