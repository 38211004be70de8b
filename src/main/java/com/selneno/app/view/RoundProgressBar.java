/*
 * Draws a ring progress indicator: a fixed-colour full circle, an arc over it for the percentage,
 * and optionally the whole-number percent in the middle. The setters only store a value and call
 * invalidate. All geometry is worked out again in onDraw from the current size and padding,
 * reusing one Paint and one RectF, so style, colour and text settings must be set again before
 * each use.
 */
package com.selneno.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上按百分比画出进度弧，可在中间显示百分数
 */
public class RoundProgressBar extends View {
    private static final int ROUND_COLOR = 0xffe0e0e0;
    private static final int PROGRESS_COLOR = 0xffff6a3c;
    private static final int TEXT_COLOR = 0xff333333;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int circleProgressColor = PROGRESS_COLOR;
    private boolean textIsDisplayable = true;
    /**
     * 进度，0 到 100
     */
    private float progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 恢复默认的颜色、文字显示和 0 进度
     */
    public void init() {
        circleProgressColor = PROGRESS_COLOR;
        textIsDisplayable = true;
        progress = 0;
        invalidate();
    }

    /**
     * 进度归零
     */
    public void reset() {
        progress = 0;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setTextIsDisplayable(boolean textIsDisplayable) {
        this.textIsDisplayable = textIsDisplayable;
        invalidate();
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // With no room inside the padding, such as a view still 0 by 0 before layout, nothing is
        // drawn.
        if (size <= 0) {
            return;
        }
        // The ring is a twelfth of the shorter inner side, and a stroke is centred on its radius,
        // so radius = (size - ringWidth) / 2 keeps the ring inside: size 120 gives a 10 px ring on
        // radius 55, covering 50 to 60 from the centre.
        float ringWidth = size / 12;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - ringWidth) / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ROUND_COLOR);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setColor(circleProgressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at -90 degrees, the top, and sweeps clockwise 3.6 degrees per percent, so
        // progress 25 draws a quarter; progress is not clamped here.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);

        if (textIsDisplayable) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(TEXT_COLOR);
            paint.setTextSize(size / 5);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Text is a fifth of size; moving the baseline by half of ascent plus descent centres
            // the glyphs on cy. The cast truncates, so 99.9 shows 99%.
            canvas.drawText((int) progress + "%", cx, cy - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }
}
