/*
 * Serves values only from a value callback over an empty keyframe list; this is the form
 * addValueCallback uses for properties with no keyframes. Progress is only stored, and end
 * progress is fixed at 1.
 */
package animation;

import java.util.Collections;

import value.Keyframe;
import value.ValueCallback;

public class StaticKeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {
  public final T staticValue;

  /**
   * With this constructor the callback gets null as both start and end value.
   */
  public StaticKeyframeAnimation(ValueCallback<T> valueCallback) {
    this(valueCallback, null);
  }

  public StaticKeyframeAnimation(ValueCallback<T> valueCallback, T staticValue) {
    super(Collections.<Keyframe<T>>emptyList());
    setValueCallback(valueCallback);
    this.staticValue = staticValue;
  }

  @Override
  public void setProgress(float progress) {
    this.progress = progress;
  }

  @Override
  public float getEndProgress() {
    return 1;
  }

  /**
   * Asks the value callback on every call, passing the static value as both start and end value.
   */
  @Override
  public T getValue() {
    return valueCallback.getValue(0, 0, staticValue, staticValue, getProgress(), getProgress(),
        getProgress());
  }

  @Override
  public T getValue(Keyframe<T> keyframe, float keyframeProgress) {
    return getValue();
  }

  /**
   * The base release is skipped when no callback is set.
   */
  @Override
  public void release() {
    if (valueCallback != null) {
      super.release();
    }
  }
}
