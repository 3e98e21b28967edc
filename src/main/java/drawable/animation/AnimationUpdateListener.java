/*
 * Keeps a spinner's completion flag in step with its progress animator and redraws the drawable
 * only when that flag flips.
 */
package drawable.animation;

import animation.UpdateListener;

public final class AnimationUpdateListener implements UpdateListener {
    public final ContactUsSpinnerType owner;

    public AnimationUpdateListener(ContactUsSpinnerType contactUsSpinnerType) {
        owner = contactUsSpinnerType;
    }

    @Override
    public final void onUpdate() {
        ContactUsSpinnerType spinnerType = this.owner;
        boolean z = true;
        // Completion needs progress of exactly 1.0f; for example, 0.99f still counts as
        // incomplete.
        if (spinnerType.progressAnimator.getProgress() != 1.0f) {
            z = false;
        }
        final boolean z2 =z;
     // Comparing with the stored flag skips invalidation whenever completeness is unchanged. For
     // example, 0.3f then 0.6f causes no redraw, while reaching 1.0f sets complete and redraws
     // once.
     if (!(z2 == spinnerType.complete)) {
            spinnerType.complete = z2;
            spinnerType.drawable.invalidateSelf();
        }
    }
}
