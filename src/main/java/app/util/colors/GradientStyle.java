/*
 * Mutable holder of gradient drawing parameters: four edge values, a corner radius, start and end
 * colors and an orientation code. Only some fields have accessors, though all are public.
 * Construction resolves colors through ColorResources, so it needs the application from
 * AppContextHolder.
 */
package app.util.colors;

public final class GradientStyle {
    public float top;
    public float bottom;
    public float left;
    public float right;
    public float radius;
    public int startColor;
    public int endColor;
    /**
     * Defaults to 0, and nothing here sets it.
     */
    public int orientation;

    public final float getTop() {
        return this.top;
    }

    public final void setLeft(float left) {
        this.left = left;
    }

    public final float getRight() {
        return this.right;
    }

    public final float getLeft() {
        return this.left;
    }

    public final int getStartColor() {
        return this.startColor;
    }

    public final void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public final int getEndColor() {
        return this.endColor;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final float getBottom() {
        return this.bottom;
    }

    public GradientStyle() {
        // Both colors start as the platform transparent color, so the gradient is invisible until
        // the fields are changed.
        this.startColor = ColorResources.getColor2(android.R.color.transparent);
        this.endColor = ColorResources.getColor2(android.R.color.transparent);
    }
}
