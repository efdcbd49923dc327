/*
 * Animates a 3D flip by rotating around the Y axis from fromDegrees to toDegrees while moving
 * along the Z axis, building each frame's matrix with an android.graphics.Camera. The Animation
 * framework calls initialize before applyTransformation, and initialize is where the camera is
 * created. When reverse is false the Z offset shrinks from depth to zero. When it is true the
 * offset grows from zero to depth.
 */
package app.anim.flip;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Flip3dAnimation extends Animation {
    public final float fromDegrees;
    public final float centerX;
    public final float centerY;
    public final float depth;
    public final boolean reverse;
    public Camera camera;
    public final float toDegrees;
    public float density = 1.0f;

    public Flip3dAnimation(Context context, float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear interpolation, e.g. from 0 to 180 at time 0.5 gives 90 degrees.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;

        Matrix matrix = transformation.getMatrix();
        // save and restore keep translations and rotations from piling up across frames on the
        // shared camera.
        camera.save();
        if (reverse) {
            camera.translate(0.0f, 0.0f, (depth * interpolatedTime));
        } else {
            camera.translate(0.0f, 0.0f, (depth * (1.0f - interpolatedTime)));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Index 6 is Matrix.MPERSP_0, the x perspective term. Dividing it by density (e.g. 3.0)
        // weakens the perspective to a third.
        float[] mValues = { 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };
        // 获取数值
        matrix.getValues(mValues);
        // 按屏幕密度缩小透视分量
        mValues[6] = mValues[6] / density;
        // 重新赋值
        matrix.setValues(mValues);
        // Shifting the pivot to the origin before the camera matrix and back afterwards makes the
        // flip turn around (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // A new Camera is made on each initialize. applyTransformation dereferences this field, so
        // it has to run first.
        camera = new Camera();
    }
}
