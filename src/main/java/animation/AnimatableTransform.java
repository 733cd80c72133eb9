/*
 * Turns a layer's transform model into keyframe animations (anchor point, position, scale,
 * rotation, skew, skew angle and three opacities), moves them together through one progress value,
 * and composes their current values into a Matrix. A layer first registers them with addAnimations
 * and addUpdateListener. setProgress then advances every present animation before getMatrix or
 * getMatrixForProgress reads them. addValueCallback overrides a property, and creates a static
 * animation when the model had none. Both matrix methods reset and return the same Matrix field,
 * so a kept result changes on the next call.
 */
package animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

import properties.AnimationProperties;
import model.TransformModel;
import layer.BaseLayer;
import value.Keyframe;
import value.ScaleXY;
import value.ValueCallback;

public class AnimatableTransform {
  /**
   * These fields are null when the model lacks the property and addValueCallback has not filled it
   * in. Most methods skip nulls, but addAnimations passes them on.
   */
  public BaseKeyframeAnimation anchorPoint;
  public BaseKeyframeAnimation position;
  public BaseKeyframeAnimation scale;
  public BaseKeyframeAnimation rotation;
  public FloatKeyframeAnimation skew;
  public FloatKeyframeAnimation skewAngle;
  public BaseKeyframeAnimation startOpacity;
  public BaseKeyframeAnimation endOpacity;
  public BaseKeyframeAnimation opacity;
  public final Matrix matrix = new Matrix();

  /**
   * When set, getMatrix ignores rotation and turns along position's direction of travel. With no
   * position, it applies no rotation at all.
   */
  public final boolean autoOrient;

  /**
   * Scratch storage for the skew step in getMatrix: three matrices plus matrixValues, which holds
   * the nine Matrix entries in row-major order and is reused for each of them.
   */
  public final Matrix skewMatrix1, skewMatrix2, skewMatrix3;
  public final float[] matrixValues;

  public AnimatableTransform(TransformModel transform) {
    this.anchorPoint =
        transform.getAnchorPoint() == null ? null : transform.getAnchorPoint().createAnimation();
    this.position = transform.getPosition() == null ? null : transform.getPosition().createAnimation();
    this.scale = transform.getScale() == null ? null : transform.getScale().createAnimation();
    this.rotation = transform.getRotation() == null ? null : transform.getRotation().createAnimation();
    this.skew = transform.getSkew() == null ? null : transform.getSkew().createAnimation();
    this.autoOrient = transform.isAutoOrient();

    // The skew matrices and the scratch array always exist, since a value callback may add skew
    // later; getMatrix relies on them whenever skew is non-null.
    skewMatrix1 = new Matrix();
    skewMatrix2 = new Matrix();
    skewMatrix3 = new Matrix();
    matrixValues = new float[9];
    this.skewAngle = transform.getSkewAngle() == null ? null : transform.getSkewAngle().createAnimation();
    if (transform.getStartOpacity() != null) {
      this.startOpacity = transform.getStartOpacity().createAnimation();
    }

    if (transform.getEndOpacity() != null) {
      this.endOpacity = transform.getEndOpacity().createAnimation();
    } else {
      this.endOpacity = null;
    }

    if (transform.getOpacity() != null) {
      this.opacity = transform.getOpacity().createAnimation();
    } else {
      this.opacity = null;
    }
  }

  /**
   * Passes every field to the layer, including null ones.
   */
  public void addAnimations(BaseLayer layer) {
    layer.addAnimation(startOpacity);
    layer.addAnimation(endOpacity);
    layer.addAnimation(opacity);
    layer.addAnimation(anchorPoint);
    layer.addAnimation(position);
    layer.addAnimation(scale);
    layer.addAnimation(rotation);
    layer.addAnimation(skew);
    layer.addAnimation(skewAngle);
  }

  public void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
    if (startOpacity != null) {
      startOpacity.addUpdateListener(listener);
    }
    if (endOpacity != null) {
      endOpacity.addUpdateListener(listener);
    }
    if (opacity != null) {
      opacity.addUpdateListener(listener);
    }
    if (anchorPoint != null) {
      anchorPoint.addUpdateListener(listener);
    }
    if (position != null) {
      position.addUpdateListener(listener);
    }
    if (scale != null) {
      scale.addUpdateListener(listener);
    }
    if (rotation != null) {
      rotation.addUpdateListener(listener);
    }
    if (skew != null) {
      skew.addUpdateListener(listener);
    }
    if (skewAngle != null) {
      skewAngle.addUpdateListener(listener);
    }
  }

  /**
   * Matches property by identity and returns true if it was handled. A missing animation becomes a
   * StaticKeyframeAnimation seeded with a fresh point, a new ScaleXY, 0 or 100; the callback sees
   * that seed as both start and end value. For skew and skew angle it instead becomes a
   * one-keyframe float animation at 0. POSITION_X and POSITION_Y apply only when position is a
   * PathKeyframeAnimation; otherwise they fall through to false.
   */
  public boolean addValueCallback(
      Object property, ValueCallback callback) {
    if (property == AnimationProperties.ANCHOR_POINT) {
      if (anchorPoint == null) {
        anchorPoint = new StaticKeyframeAnimation<>(callback, new PointF());
      } else {
        anchorPoint.setValueCallback(callback);
      }
    } else if (property == AnimationProperties.POSITION) {
      if (position == null) {
        position = new StaticKeyframeAnimation<>(callback, new PointF());
      } else {
        position.setValueCallback(callback);
      }
    } else if (property == AnimationProperties.POSITION_X
        && position instanceof PathKeyframeAnimation) {
      ((PathKeyframeAnimation) position).setXValueCallback(callback);
    } else if (property == AnimationProperties.POSITION_Y
        && position instanceof PathKeyframeAnimation) {
      ((PathKeyframeAnimation) position).setYValueCallback(callback);
    } else if (property == AnimationProperties.SCALE) {
      if (scale == null) {
        scale = new StaticKeyframeAnimation<>(callback, new ScaleXY());
      } else {
        scale.setValueCallback(callback);
      }
    } else if (property == AnimationProperties.ROTATION) {
      if (rotation == null) {
        rotation = new StaticKeyframeAnimation<>(callback, 0f);
      } else {
        rotation.setValueCallback(callback);
      }
    }
    else if (property == AnimationProperties.START_OPACITY) {
      if (startOpacity == null) {
        startOpacity = new StaticKeyframeAnimation<>(callback, 100);
      } else {
        startOpacity.setValueCallback(callback);
      }
    } else if (property == AnimationProperties.END_OPACITY) {
      if (endOpacity == null) {
        endOpacity = new StaticKeyframeAnimation<>(callback, 100f);
      } else {
        endOpacity.setValueCallback(callback);
      }
    } else if (property == AnimationProperties.OPACITY) {
      if (opacity == null) {
        opacity = new StaticKeyframeAnimation<>(callback, 100f);
      } else {
        opacity.setValueCallback(callback);
      }
    } else if (property == AnimationProperties.SKEW) {
      if (skew == null) {
        // Creating skew here makes getMatrix start applying the skew step.
        skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }

      skew.setValueCallback(callback);
    } else if (property == AnimationProperties.SKEW_ANGLE) {
      if (skewAngle == null) {
        skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }

      skewAngle.setValueCallback(callback);
    } else {
      return false;
    }
    return true;
  }

  /**
   * getMatrix runs this before filling each skew matrix, so entries set for the previous one, such
   * as MSKEW_X, do not carry over.
   */
  public final void resetMatrixValues() {
    for (int i = 0; i < 9; i++) {
      matrixValues[i] = 0;
    }
  }

  public BaseKeyframeAnimation getOpacity() {
    return opacity;
  }

  /**
   * Pre-operations apply to points in reverse call order: the anchor is moved to the origin, then
   * scale, skew and rotation are applied, and finally the position translation. Zero offsets, zero
   * rotation and unit scale are skipped.
   */
  public Matrix getMatrix() {
    matrix.reset();
    if (position != null) {
      PointF positionValue = (PointF) position.getValue();
      if (positionValue != null) {
        if (positionValue.x != 0 || positionValue.y != 0) {
          matrix.preTranslate(positionValue.x, positionValue.y);
        }
      }
    }

    if (autoOrient) {
      if (position != null) {
        // Sample the position slightly ahead to find the direction of travel.
        float currentProgress = position.getProgress();
        PointF startPosition = (PointF) this.position.getValue();
        float startX = startPosition.x;
        float startY = startPosition.y;
        // Progress is restored right after, so position is left as it was. For example, a step of
        // (1, 1) gives atan2 = 45 degrees.
        position.setProgress(0.0001f + currentProgress);
        PointF nextPosition = (PointF) this.position.getValue();
        position.setProgress(currentProgress);
        double rotationDegrees = Math.toDegrees(Math.atan2(nextPosition.y - startY, nextPosition.x - startX));
        matrix.preRotate((float) rotationDegrees);
      }
    } else if (rotation != null) {

      float value;
      // Static animations from addValueCallback return a boxed Float. Any other rotation is cast
      // to FloatKeyframeAnimation.
      if (rotation instanceof StaticKeyframeAnimation) {
        value = (float) rotation.getValue();

      } else {
        value = ((FloatKeyframeAnimation) rotation).getFloatValue();

      }

      if (value != 0f) {
        matrix.preRotate(value);
      }
    }
    if (skew != null) {
      // The skew is rotate(90 minus skew angle) times a vertical shear of tan(skew) times the
      // inverse rotation. With no skew angle, cos is 0 and sin is 1, and the product is x' = x -
      // tan(skew)*y, y' = y. So a 45 degree skew moves (0, 10) to about (-10, 10).
      float cosAlpha = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float sinAlpha = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float angle = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

      resetMatrixValues();
      matrixValues[Matrix.MSCALE_X] = cosAlpha;
      matrixValues[Matrix.MSKEW_X] = sinAlpha;
      matrixValues[Matrix.MSKEW_Y] = -sinAlpha;
      matrixValues[Matrix.MSCALE_Y] = cosAlpha;
      matrixValues[Matrix.MPERSP_2] = 1;
      skewMatrix1.setValues(matrixValues);
      resetMatrixValues();
      matrixValues[Matrix.MSCALE_X] = 1;
      matrixValues[Matrix.MSKEW_Y] = angle;
      matrixValues[Matrix.MSCALE_Y] = 1;
      matrixValues[Matrix.MPERSP_2] = 1;
      skewMatrix2.setValues(matrixValues);
      resetMatrixValues();
      matrixValues[Matrix.MSCALE_X] = cosAlpha;
      matrixValues[Matrix.MSKEW_X] = -sinAlpha;
      matrixValues[Matrix.MSKEW_Y] = sinAlpha;
      matrixValues[Matrix.MSCALE_Y] = cosAlpha;
      matrixValues[Matrix.MPERSP_2] = 1;
      skewMatrix3.setValues(matrixValues);

      // Each preConcat multiplies the earlier matrix on the right, giving skewMatrix3 times
      // skewMatrix2 times skewMatrix1.
      skewMatrix2.preConcat(skewMatrix1);
      skewMatrix3.preConcat(skewMatrix2);
      matrix.preConcat(skewMatrix3);

    }

    if (scale != null) {
      // The local shadows the field, so the animation stays reachable only as this.scale.
      ScaleXY scale = (ScaleXY) this.scale.getValue();
      if (scale != null) {
        if (scale.getScaleX() != 1 || scale.getScaleY() != 1) {
          matrix.preScale(scale.getScaleX(), scale.getScaleY());
        }
      }
    }
    // This is the last pre-op, hence the first applied to points, so scale, skew and rotation then
    // pivot about the anchor.
    if (anchorPoint != null) {
      PointF anchorPoint = (PointF) this.anchorPoint.getValue();
      if (anchorPoint != null) {
        if (anchorPoint.x != 0 || anchorPoint.y != 0) {
          matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
        }
      }
    }
    return matrix;
  }

  /**
   * Scales the current transform from identity by progress: position linearly, scale geometrically
   * through pow, and rotation linearly about the anchor; skew and auto-orient are left out.
   * Animations are read at their last progress, and the argument only weights the result. For
   * example, at 0.5, scale 4 gives 2 and position (10, 20) translates by (5, 10).
   */
  public Matrix getMatrixForProgress(float progress) {
    PointF position = this.position == null ? null : (PointF) this.position.getValue();
    ScaleXY scale = this.scale == null ? null : (ScaleXY) this.scale.getValue();

    matrix.reset();

    if (position != null) {
      matrix.preTranslate(position.x * progress, position.y * progress);
    }

    if (scale != null) {
      double scaleX = scale.getScaleX();
      double scaleY = scale.getScaleY();
      matrix.preScale((float) Math.pow(scaleX, progress), (float) Math.pow(scaleY, progress));
    }

    if (rotation != null) {
      float rotationValue = (Float) this.rotation.getValue();
      PointF anchorPoint = this.anchorPoint == null ? null : (PointF) this.anchorPoint.getValue();

      float px = anchorPoint == null ? 0f : anchorPoint.x;
      float py = anchorPoint == null ? 0f : anchorPoint.y;

      matrix.preRotate(rotationValue * progress, px, py);
    }
    return matrix;
  }

  public BaseKeyframeAnimation getStartOpacity() {
    return startOpacity;
  }

  public BaseKeyframeAnimation getEndOpacity() {
    return endOpacity;
  }

  /**
   * Call before reading a matrix, since getMatrix uses the values these leave behind.
   */
  public void setProgress(float progress) {
    if (startOpacity != null) {
      startOpacity.setProgress(progress);
    }
    if (endOpacity != null) {
      endOpacity.setProgress(progress);
    }
    if (opacity != null) {
      opacity.setProgress(progress);
    }
    if (anchorPoint != null) {
      anchorPoint.setProgress(progress);
    }
    if (position != null) {
      position.setProgress(progress);
    }
    if (scale != null) {
      scale.setProgress(progress);
    }
    if (rotation != null) {
      rotation.setProgress(progress);
    }
    if (skew != null) {
      skew.setProgress(progress);
    }
    if (skewAngle != null) {
      skewAngle.setProgress(progress);
    }
  }
}
