package app.motion;

/** Defines the animation mode. */
public enum MotionMode {
  STANDARD_MOTION,
  REDUCED_MOTION
}
