/*
 * Custom view that draws a shrinking ring and the number of seconds left inside it. start() runs a
 * linear ValueAnimator from 0 to 100 over countdownTime seconds. Each frame turns that value into
 * sweepAngle and redraws, and onDraw derives both the arc and the number from sweepAngle and
 * countdownTime. onLayout must run first, because it sets the arc bounds. When the animation ends,
 * the listener is told and the view becomes clickable again.
 */
package com.sw.catchfr.ui.go.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sw.catchfr.R;

public class CountDownView extends View {
    private RectF arcBounds;
    private Paint paint;
    private float strokeWidth;
    private int countdownTime;
    /**
     * Elapsed part of the countdown in whole degrees, 0 to 360; it stays 0 before start, which
     * shows a full ring and the full time.
     */
    private float sweepAngle;
    private int viewWidth;
    private int viewHeight;
    private int ringColor;
    private int textSize;
    private int textColor;
    private CountDownListener countDownListener;

    public CountDownView(Context context) {
        this(context, null);
    }

    /**
     * The listener is cleared before cancel because ValueAnimator.cancel also fires
     * onAnimationEnd, so a cancelled countdown does not report finishing but still becomes
     * clickable again.
     */
    public void cancelAnimation() {
        countDownListener = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc starts at 12 o'clock (-90°) with a sweep of sweepAngle - 360, which is negative
        // and so is drawn counter-clockwise: at sweepAngle 0 the full ring shows, at 90 three
        // quarters, at 360 nothing.
        paint.setColor(ringColor); // 设置描边颜色
        paint.setStyle(Paint.Style.STROKE); // 设置描边样式
        paint.setStrokeWidth(strokeWidth); // 设置描边宽度

        // 绘制圆弧
        canvas.drawArc(arcBounds, -90, sweepAngle - 360, false, paint);
        // A separate local Paint shadows the field, so the text is not drawn with the ring's
        // stroke style and width.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        //设置抗锯齿
        paint.setAntiAlias(true);
        //设置文字绘制坐标方式--居中
        //需要居中绘制的文字 (中心文字)
        paint.setTextAlign(Paint.Align.CENTER);
        // Seconds left, e.g. countdownTime 60 and sweepAngle 90 give 60 - (int)(0.25 × 60) = 45;
        // the cast truncates, so sweepAngle 1 still shows 60.
        int duration = countdownTime - (int) ((sweepAngle / 360f) * countdownTime);
        String text = duration + "";
        //设置文字大小
        paint.setTextSize(textSize);
        // 设置文字颜色
        paint.setColor(textColor);

        // 计算文字基线，使文字在圆弧区域内垂直居中
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Baseline that centres the glyphs vertically, e.g. bounds top 20 and bottom 380 with font
        // top -30 and bottom 8 give (400 - 8 + 30) / 2 = 211.
        int top = (int) ((arcBounds.bottom + arcBounds.top - metrics.bottom - metrics.top) / 2);
        //居中绘制
        canvas.drawText(text, arcBounds.centerX(), top, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // 定义圆弧边界
        arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2);
    }


    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }


    /**
     * Applies to the next start() and to the number on the next draw; a running animation keeps
     * its duration.
     */
    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute is read at its index in R.styleable.CountDownView.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        ringColor = ta.getColor(R.styleable.CountDownView_countdownRingColor, context.getResources().getColor(R.color.colorAccent));
        // Read with getFloat, so the width is used as plain pixels with no density conversion; the
        // defaults are a 40 px ring, 30 px text and 60 seconds.
        strokeWidth = ta.getFloat(R.styleable.CountDownView_countdownRingWidth, 40);
        textSize = ta.getDimensionPixelSize(R.styleable.CountDownView_countdownTextSize, 30);
        textColor = ta.getColor(R.styleable.CountDownView_countdownTextColor, context.getResources().getColor(R.color.colorAccent));
        countdownTime = ta.getInteger(R.styleable.CountDownView_countdownTime, 60);
        ta.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true); // 开启抗锯齿
        setWillNotDraw(false);
    }

    private ValueAnimator createAnimator(long duration) {
        // Runs once from 0 to 100 at a constant rate, so the value is the percentage of time
        // elapsed.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 100f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(0);
        return animator;
    }

    /**
     * Null until the first start(), then replaced by each start() that is not blocked by a running
     * countdown.
     */
    ValueAnimator animator;

    public void start() {
        // A countdown already running goes on; a second one would end the dialog early.
        if (animator != null && animator.isStarted()) return;
        // The view stays unclickable while counting and becomes clickable again when the animation
        // ends.
        setClickable(false);

        // Seconds are converted to milliseconds, e.g. 60 gives 60000.
        animator = createAnimator(countdownTime * 1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = Float.valueOf(String.valueOf(animation.getAnimatedValue()));
                // Percent becomes whole degrees, e.g. 25 gives 90.
                sweepAngle = (int) (value / 100 * 360);
                invalidate();
            }
        });
        animator.start();
        // Fires both when the animation finishes and when it is cancelled.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (countDownListener != null) {
                    countDownListener.onCountdownFinished();
                }
                setClickable(true);
            }
        });
    }

    /**
     * Told once when a started countdown ends, unless cancelAnimation cleared it first.
     */
    public interface CountDownListener {

        void onCountdownFinished();
    }
}
