package app.motion;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * A MotionLayout transition listener under the names the app's listeners implement: a transition
 * starting from one state to another, its progress, and the state it ended in (its trigger).
 */
public interface MotionListener extends MotionLayout.TransitionListener {
  void onProgressChanged(MotionLayout motionLayout, int startState, int endState, float progress);

  void onStateChanged(MotionLayout motionLayout, int startState, int endState);

  void onTrigger(int triggerId, MotionLayout motionLayout);

  @Override
  default void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    onStateChanged(motionLayout, startId, endId);
  }

  @Override
  default void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    onProgressChanged(motionLayout, startId, endId, progress);
  }

  @Override
  default void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
    onTrigger(currentId, motionLayout);
  }

  @Override
  default void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
  }
}
