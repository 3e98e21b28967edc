/*
 * Resumption state for LoadItemsRepository.load. When resumed, invokeSuspend stores the result and
 * sets the sign bit of label, so for example 1 becomes 0x80000001. It then calls load again with
 * this continuation and a null first argument.
 */
package app.main.actions;

import kotlin.coroutines.Continuation;
import app.coroutines.ContinuationImpl;

import java.util.List;

public final class LoadItemsContinuation extends ContinuationImpl {
    public List items;
    public final LoadItemsRepository outer;
    public LoadItemsRepository repository;
    public Object result;
    public int label;

    public LoadItemsContinuation(LoadItemsRepository loadItemsRepository, Continuation continuation) {
        super(continuation);
        this.outer = loadItemsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.load(null, this);
    }
}
