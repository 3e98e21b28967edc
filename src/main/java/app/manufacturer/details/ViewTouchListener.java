package app.manufacturer.details;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int variant;

    public ViewTouchListener(int variant) {
        this.variant = variant;
    }

    /**
     * Variant 0 consumes every touch. Variant 1 stops parents intercepting and lets the view
     * handle the event. Variant 2 delegates. Any other value moves focus to the view without
     * consuming.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The variant selects which touch behaviour this listener applies.
        switch (this.variant) {
            case 0:
                return true;
            case 1:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case 2:
                // Braze's feed touch handler (private in the library): consumed while visible.
                return view.getVisibility() == View.VISIBLE;
            default:
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
        }
        return false;
    }
}
