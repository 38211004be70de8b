/*
 * Custom view that draws a round check mark inside its padded area. setCheckState stores the flag
 * and invalidates, and onMeasure asks for a 22dp square plus padding. onDraw picks a color from
 * the enabled and checked flags, then draws either a filled disk with a white tick or an outlined
 * ring, reusing one Paint and one Path.
 */
package com.selneno.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形勾选框：选中时实心并画勾，未选中时空心；不可用时变灰
 */
public class ImageCheckBox extends View {
    private static final int CHECKED_COLOR = 0xffff6a3c;
    private static final int UNCHECKED_COLOR = 0xffbdbdbd;
    private static final int DISABLED_COLOR = 0xffd6d6d6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path checkPath = new Path();
    private boolean checked;

    public ImageCheckBox(Context context) {
        this(context, null);
    }

    public ImageCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckState(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 22dp in pixels, e.g. 44 at density 2; resolveSize lets an exact or smaller size from the
        // parent win.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // Nothing is drawn when the padding leaves no room.
        if (size <= 0) {
            return;
        }
        // The stroke scales with the box, e.g. 44 px gives 3.67 px. The radius is shrunk by half a
        // stroke, 20.17 px here, so the ring's outer edge touches the box.
        float stroke = size / 12;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        float radius = (size - stroke) / 2;

        // Disabled wins over checked, so a checked disabled box still gets the disk and tick but
        // in DISABLED_COLOR.
        int color = !isEnabled() ? DISABLED_COLOR : (checked ? CHECKED_COLOR : UNCHECKED_COLOR);
        paint.setColor(color);
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            // Adding back half a stroke fills the disk out to the full size/2.
            canvas.drawCircle(cx, cy, radius + stroke / 2, paint);
            checkPath.reset();
            checkPath.moveTo(cx - radius * 0.5f, cy);
            checkPath.lineTo(cx - radius * 0.1f, cy + radius * 0.4f);
            checkPath.lineTo(cx + radius * 0.5f, cy - radius * 0.35f);
            paint.setStyle(Paint.Style.STROKE);
            // The width and color change here, which is why both are set again at the top of each
            // draw.
            paint.setStrokeWidth(stroke * 1.5f);
            paint.setColor(0xffffffff);
            canvas.drawPath(checkPath, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
