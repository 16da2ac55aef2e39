/*
 * Draws a two-dot page indicator whose selected dot slides between the dots as a stretched pill.
 * Callers drive it either with setProgress during a swipe or with setCurrentPage, which may
 * animate. Both paths store a progress value clamped to 0..1 and request a redraw. onDraw then
 * picks a fully-left or fully-right layout, or the sticky transition in between. A running
 * animation is cancelled by any new setProgress or animated change.
 */
package com.ixmelia.limusic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * 粘滞效果页码指示器
 * 两个小圆点，选中态粘滞流动
 */
public class StickyPageIndicatorView extends View {

    private static final float DOT_RADIUS_DP = 4f;
    private static final float DOT_SPACING_DP = 6f;
    private static final int COLOR_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_UNSELECTED = 0x80FFFFFF;

    private Paint paintSelected;
    private Paint paintUnselected;
    private Path stickyPath;
    /**
     * Reused by every sticky draw so that onDraw allocates no rectangle per frame.
     */
    private RectF tempRect;

    // 0 = 左页选中, 1 = 右页选中
    private float progress = 0f;

    // The running page animation, kept so that a caller's later change can cancel it
    private ValueAnimator pageAnimator;

    /**
     * Pixel sizes converted once from the dp constants using the screen density.
     */
    private float dotRadius;
    private float dotSpacing;
    private float density;

    public StickyPageIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public StickyPageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickyPageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        dotRadius = DOT_RADIUS_DP * density;
        dotSpacing = DOT_SPACING_DP * density;

        paintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSelected.setColor(COLOR_SELECTED);
        paintSelected.setStyle(Paint.Style.FILL);

        paintUnselected = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintUnselected.setColor(COLOR_UNSELECTED);
        paintUnselected.setStyle(Paint.Style.STROKE);
        paintUnselected.setStrokeWidth(1.5f * density);

        stickyPath = new Path();
        tempRect = new RectF();
    }

    /**
     * 设置滑动进度
     * @param offset 0 = 第一页, 1 = 第二页, 中间值显示粘滞效果
     */
    public void setProgress(float offset) {
        if (pageAnimator != null) {
            pageAnimator.cancel();
        }
        // The animator's update listener calls applyProgress directly, because setProgress would
        // cancel the animator that is calling it.
        applyProgress(offset);
    }

    private void applyProgress(float offset) {
        // Clamping hides the overshoot past the target: an animated value of 1.05 is stored as 1,
        // and -0.04 as 0.
        this.progress = Math.max(0f, Math.min(1f, offset));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * 设置当前页面
     * @param pageIndex 0 或 1
     * @param animate 是否动画
     */
    public void setCurrentPage(int pageIndex, boolean animate) {
        // Any index other than 0 selects the right page, so 2 behaves like 1.
        float target = pageIndex == 0 ? 0f : 1f;
        if (animate) {
            animateToProgress(target);
        } else {
            setProgress(target);
        }
    }

    private void animateToProgress(float target) {
        if (pageAnimator != null) {
            pageAnimator.cancel();
        }
        // Starting from the current progress lets an animation begin mid-swipe without a jump.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(320);
        animator.setInterpolator(new OvershootInterpolator(1.2f));
        animator.addUpdateListener(animation -> {
            applyProgress((Float) animation.getAnimatedValue());
        });
        pageAnimator = animator;
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Two diameters plus the gap: at density 2, radius 8px and spacing 12px give 44px plus
        // padding.
        int desiredWidth = (int) (dotRadius * 4 + dotSpacing + getPaddingLeft() + getPaddingRight());
        int desiredHeight = (int) (dotRadius * 2 + getPaddingTop() + getPaddingBottom());

        int width = resolveSize(desiredWidth, widthMeasureSpec);
        int height = resolveSize(desiredHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        float centerY = h / 2f;

        // 计算两个点的位置
        float leftX = (w - (dotRadius * 4 + dotSpacing)) / 2f + dotRadius;
        float rightX = leftX + dotSpacing + dotRadius * 2;

        // Values within 0.01 of either end snap to the plain two-dot layout.
        if (progress <= 0.01f) {
            // 完全在左页
            canvas.drawCircle(leftX, centerY, dotRadius, paintSelected);
            // Shrinking by half the stroke keeps the outline inside dotRadius: a 3px stroke at
            // density 2 gives radius 6.5px.
            canvas.drawCircle(rightX, centerY, dotRadius - paintUnselected.getStrokeWidth() / 2f, paintUnselected);
        } else if (progress >= 0.99f) {
            // 完全在右页
            canvas.drawCircle(leftX, centerY, dotRadius - paintUnselected.getStrokeWidth() / 2f, paintUnselected);
            canvas.drawCircle(rightX, centerY, dotRadius, paintSelected);
        } else {
            // 过渡状态 - 粘滞效果
            drawStickyEffect(canvas, leftX, rightX, centerY, progress);
        }
    }

    /**
     * 绘制粘滞效果
     * 选中点从左向右移动，途中横向拉伸
     */
    private void drawStickyEffect(Canvas canvas, float leftX, float rightX, float centerY, float p) {
        float stickyX = leftX + (rightX - leftX) * easeInOutCubic(p);
        // sin is 0 at both ends and 1 at p = 0.5, where stickyRadius reaches 1.8 × dotRadius.
        float stretchFactor = (float) Math.sin(p * Math.PI);
        float stickyRadius = dotRadius * (1f + stretchFactor * 0.8f);

        // Only the destination outline is drawn in the first half and only the origin outline in
        // the second, so the dot being left or approached shows no outline.
        if (p < 0.5f) {
            canvas.drawCircle(rightX, centerY, dotRadius - paintUnselected.getStrokeWidth() / 2f, paintUnselected);
        } else {
            canvas.drawCircle(leftX, centerY, dotRadius - paintUnselected.getStrokeWidth() / 2f, paintUnselected);
        }

        // 绘制粘滞椭圆
        float left = stickyX - stickyRadius;
        float right = stickyX + stickyRadius;
        // Height stays one diameter while the width grows, stretching the circle sideways.
        float top = centerY - dotRadius;
        float bottom = centerY + dotRadius;

        tempRect.set(left, top, right, bottom);
        // A corner radius of dotRadius gives semicircular ends, so at small stretch the shape is
        // nearly a plain circle.
        canvas.drawRoundRect(tempRect, dotRadius, dotRadius, paintSelected);
    }

    private float easeInOutCubic(float t) {
        // Cubic ease: t = 0.25 gives 0.0625, and t = 0.75 gives 1 − 0.5³/2 = 0.9375, so the dot
        // lingers near each end.
        return t < 0.5f ? 4f * t * t * t : 1f - (float) Math.pow(-2f * t + 2f, 3) / 2f;
    }
}
