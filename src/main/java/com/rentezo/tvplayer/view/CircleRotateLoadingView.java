/*
 * A custom View draws a spinning white arc as a loading indicator, and show() and dismiss() only
 * switch its visibility. Each onDraw call draws a 270-degree arc inside the padded bounds,
 * advances the start angle and schedules the next frame, so the view drives its own animation
 * while it keeps being drawn.
 */
package com.rentezo.tvplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Buffering indicator: a white three-quarter ring turning once a second while visible.
 */
public class CircleRotateLoadingView extends View {

    /**
     * Shared by every frame: the stroke style, round caps, colour and width are set once in the
     * constructor, and onDraw only reads them.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mStartAngle;

    public CircleRotateLoadingView(Context context) {
        this(context, null);
    }

    public CircleRotateLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRotateLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.WHITE);
        // Four density-independent pixels, so the ring is 8 px thick on an xhdpi screen with
        // density 2.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke width is used to inset the oval, because a stroke is centred on its path
        // and would otherwise be clipped at the view's edges.
        float half = mPaint.getStrokeWidth() / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // A sweep of 270 degrees leaves a 90-degree gap, and that gap is what makes the turning
        // visible.
        canvas.drawArc(mOval, mStartAngle, 270, false, mPaint);
        // Drawing happens only while visible, so the turning stops by itself once dismissed.
        mStartAngle = (mStartAngle + 6) % 360;
        postInvalidateOnAnimation();
    }
}
