/*
 * Adapts an ImagePresenter to the ImageResult interface. Resolving reads the presenter's shared
 * state flow, wraps it in a FlowTransform and hands it, with the caller's continuation, to
 * FlowCollector.collectFirst, returning whatever that call returns.
 */
package compose.image;

import dispatch.FlowTransform;

import kotlinx.coroutines.flow.FlowCollector;

import loader.ResolveContinuation;

import size.ImageResult;

import kotlinx.coroutines.flow.MutableStateFlow;

public  final class FetchBridge implements ImageResult {
    public final  ImagePresenter owner;


    public FetchBridge( ImagePresenter painter) {
        this.owner = painter;
    }

    @Override
    public Object resolve( ResolveContinuation continuation) {
      MutableStateFlow mutableStateFlow = owner.stateFlow;
        return FlowCollector.collectFirst(new FlowTransform(mutableStateFlow, 2), continuation);
    }
}
