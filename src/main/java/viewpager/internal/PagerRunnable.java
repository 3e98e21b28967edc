/*
 * One Runnable class covers several deferred calls: type picks the target's class and method, and
 * arg is passed as the int argument. Types 0 to 5 call their target immediately; any other type
 * treats the target as a DelayedCallback and runs it after a random pause. The constructors fix
 * the target, and only type and arg stay mutable.
 */
package viewpager.internal;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import controllers.ItemController;

import handlers.PositionHandler;

import orders.OrderConverter;

import tasks.DelayedCallback;

public final class PagerRunnable implements Runnable {
    public int type;

    public final Object target;

    public int arg;

    /**
     * Shortcut for type 0, which calls f0 on the RecyclerView with arg.
     */
    public PagerRunnable(RecyclerView recyclerView, int i) {
        this.type = 0;
        this.arg = i;
        this.target = recyclerView;
    }

    public PagerRunnable(Object obj, int i, int type) {
        this.type = type;
        this.target =  obj;
        this.arg = i;
    }

    @Override
    public final void run() {
       int type =this.type;
       Object target =this.target;

        switch (type) {
            case 0:
                ((RecyclerView) target).f0(arg);
                return;
            case 1:
                ((SystemForegroundService) target).f.cancel(arg);
                return;
            case 2:
                ((OrderConverter) target).convert(arg);
                return;
            case 3:
                ((com.google.android.material.datepicker.k_2) target).i.f0(arg);
                return;
            case 4: {
                PositionHandler positionHandler = (PositionHandler) target;
                int position = arg;
                int[] states = PositionHandler.STATES;
                positionHandler.handlePosition(position);
                return;
            }
            case 5:
                ((ItemController) target).delegate.dispatch(arg, 4);
                return;
            default:
                // wait a random 500 to 1000 ms before the call
                try {
                    // An interrupted sleep is swallowed and perform still runs with arg, so the
                    // callback fires even when the wait is cut short.
                    Thread.sleep((long) ((Math.random() * ((double) 500)) + ((double) 500)));
                } catch (InterruptedException unused) {
                }
              ((DelayedCallback) target).perform(arg);
              return;
        }
    }

    /**
     * Builds a type 5 task with arg -1, which case 5 hands to the controller's delegate together
     * with 4.
     */
    public PagerRunnable(ItemController itemController) {
        this.type = 5;
        this.target = itemController;
        this.arg = -1;
    }

    /**
     * The int parameter is ignored, so arg is always -1 from this constructor.
     */
    public PagerRunnable(ItemController itemController, int i) {
        this(itemController);
    }
}
