package devlight.io.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the arc progress widget of the same name, which no registry serves. It draws each
 * model as a ring of arcs, its background and, over it, its progress, and animates the progress
 * to the value last set.
 */
public class ArcProgressStackView extends View {
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<Model> models = new ArrayList<>();
    private ValueAnimator animator;

    public ArcProgressStackView(Context context, AttributeSet attrs) {
        // The attribute set goes only to View, so the widget's own XML styling attributes have no
        // effect here, unlike the library, which reads them to style its rings.
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public List<Model> getModels() {
        return models;
    }

    public void setModels(List<Model> models) {
        this.models = models;
        invalidate();
    }

    /**
     * Moves every model from the progress it shows to the progress it was given.
     */
    public void animateProgress() {
        if (animator != null) {
            animator.cancel();
        }
        final float[] from = new float[models.size()];
        for (int i = 0; i < from.length; i++) {
            from[i] = models.get(i).shownProgress;
        }
        animator = ValueAnimator.ofFloat(0, 1);
        // The animation always runs for 350 ms in this stub, unlike the library, which lets the
        // duration be set.
        animator.setDuration(350);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                for (int i = 0; i < from.length && i < models.size(); i++) {
                    Model model = models.get(i);
                    model.shownProgress = from[i] + (model.progress - from[i]) * fraction;
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        paint.setStrokeWidth(stroke);
        for (int i = 0; i < models.size(); i++) {
            Model model = models.get(i);
            float inset = stroke / 2 + i * stroke * 1.5f;
            oval.set(inset, inset, size - inset, size - inset);
            oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
            paint.setColor(model.bgColor);
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, paint);
            paint.setColor(model.color);
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * model.shownProgress / 100, false, paint);
        }
    }

    /**
     * One ring: a progress from 0 to 100 drawn in its colour over its background colour. The title
     * is not drawn.
     */
    public static class Model {
        private float progress;
        private float shownProgress;
        private int color;
        private final int bgColor;

        public Model(String title, float progress, int color, int bgColor) {
            this.progress = progress;
            this.shownProgress = progress;
            this.color = color;
            this.bgColor = bgColor;
        }

        public float getProgress() {
            return progress;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
