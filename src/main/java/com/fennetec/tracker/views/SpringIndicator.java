/*
 * Draws a row of icon dots with optional labels beneath them and a blob-shaped indicator that
 * travels between the dots with a stretching, liquid-like motion. Construction reads styled
 * attributes and, when a dot count is set, builds a background strip, the indicator view, a dot
 * row and a label row, stacked in that order. A dot click or setPosition calls moveTo, which walks
 * the indicator one gap at a time: each step runs a ValueAnimator whose fraction drives the head
 * and foot circles across one segment, and onAnimationEnd moves currentPosition by one and chains
 * the next step until the target is reached. The shared flags animating, isWrapping and isLongJump
 * pick the next segment, and dot clicks are disabled while a move runs.
 */
package com.fennetec.tracker.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * A simple indicator supports liquid-style animation.
 */
public class SpringIndicator extends FrameLayout {

    /**
     * Steepness of the arctangent easing in bounceInterpolation; a larger value gives a sharper
     * S-curve.
     */
    private static final float TENSION = .5f;
    // attributes
    private Drawable background;
    private float indicatorRadius;
    private int indicatorColorRes;
    private int selectedIconColor;
    private int selectedTextColor;
    private int iconColor;
    private int textColor;
    private Drawable[] iconDrawables;
    private CharSequence[] labels;
    /**
     * Radius the head and foot circles shrink to partway through a step.
     */
    private float minRadius;
    /**
     * With the attribute left at 0 the constructor builds nothing, and the views appear only once
     * build() is called.
     */
    private int count = 0;
    private float textSize;
    private float textMarginTop;

    // animation
    private final float splitPoint = 0.6f;
    private final float splitComplement = 1 - splitPoint;
    /**
     * Start and end of the current step's animator: 0 to 1 carries the indicator from the
     * lower-index dot of a segment to the next one, and 1 to 0 goes the other way.
     */
    private float animFraction = 1f, animTarget = 0;
    /**
     * moveTo still records a new target while this is set but starts nothing, so a running move
     * re-aims at the next step boundary.
     */
    private volatile boolean animating;
    /**
     * Range over which head and foot radii scale between minRadius and indicatorRadius.
     */
    private float radiusDelta;
    private LinearLayout headContainer;
    private LinearLayout textContainer;

    /**
     * Dot the indicator rests on; during a move it changes by one at the end of each step.
     */
    private int currentPosition = 0;

    /**
     * Dots and labels keyed by index 0 to count-1 for updateColors and setChildrenEnabled;
     * labelViews stays empty when labels are disabled.
     */
    private SparseArray<ImageView> dotImages = new SparseArray<>();
    private SparseArray<TextView> labelViews = new SparseArray<>();
    private IndicatorView indicatorView;
    /**
     * Same dots in order; indicator coordinates come from their laid-out X positions.
     */
    private List<ImageView> dotViews;
    private int targetPosition;
    /**
     * Set when a backward move starts from the last dot; each later step then decrements
     * currentPosition before animating the segment below it.
     */
    private boolean isWrapping;

    private boolean labelsEnabled = true;

    // options
    private int animDuration = 400;
    private int animDirection = Direction.FORWARD;
    /**
     * Set when a move spans more than one gap; selects the next segment after a non-wrapping
     * backward step.
     */
    private boolean isLongJump;
    /**
     * When false, step animators run with zero duration, which setPosition uses for an instant
     * jump.
     */
    private boolean animationsEnabled = true;
    private OnChangeListener onChangeListener;

    public SpringIndicator(Context context) {
        this(context, null);
    }

    public SpringIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        if (count != 0) build();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Dot positions are known only after layout, so both circles are snapped onto the current
        // dot's center here, and the indicator, which starts at alpha 0, is faded in while scaling
        // up from 30%.
        if (changed) {
            final View initialView = dotViews.get(currentPosition);
            indicatorView.getHeadPointM().x = initialView.getX() + initialView.getWidth() / 2;
            indicatorView.getHeadPointM().y = initialView.getY() + initialView.getHeight() / 2;
            indicatorView.getFootPointM().x = initialView.getX() + initialView.getWidth() / 2;
            indicatorView.getFootPointM().y = initialView.getY() + initialView.getHeight() / 2;

            // Pivot on the dot's center so the scale grows out of the dot.
            indicatorView.setPivotX(indicatorView.getHeadPointM().x);
            indicatorView.setPivotY(indicatorView.getFootPointM().y);

            AnimatorSet finalAnim = new AnimatorSet();
            ObjectAnimator growX = ObjectAnimator.ofFloat(indicatorView, "scaleX", 0.3F, 1F);
            ObjectAnimator growY = ObjectAnimator.ofFloat(indicatorView, "scaleY", 0.3F, 1F);
            ObjectAnimator alphaDis = ObjectAnimator.ofFloat(indicatorView, "alpha", 0F, 1F);

            finalAnim.play(growX).with(growY).with(alphaDis);
            finalAnim.setDuration(1);
            finalAnim.setInterpolator(new OvershootInterpolator());
            finalAnim.setStartDelay(1);
            finalAnim.start();

        }
    }

    /**
     * The array is sized by count while the loop runs over iconRes, so setLength must come first,
     * and this must run before build() because createDotImage reads the array.
     */
    public void setIndicatorsBackground(int[] iconRes) {
        iconDrawables = new Drawable[count];
        for (int res = 0; res < iconRes.length; res++) {
            iconDrawables[res] = getResources().getDrawable(iconRes[res]);
        }
    }

    /**
     * Resolves string ids into a label array sized by count, filled by index like the icon setter.
     */
    public void setText(int[] stringsRes) {
        labels = new String[count];
        for (int strRes = 0; strRes < stringsRes.length; strRes++) {
            labels[strRes] = getResources().getString(stringsRes[strRes]);
        }
    }

    public void setText(String[] str) {
        labels = str;
    }

    /**
     * Only stores the count; it takes effect at the next build().
     */
    public void setLength(int length) {
        this.count = length;
    }

    public void setEnabledText(boolean enabledText) {
        labelsEnabled = enabledText;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Moves both circles onto the dot at full radius without touching currentPosition, colors or
     * y.
     */
    public void setCurrentPosition(int dot) {
        indicatorView.getHeadPointM().x = dotCenterX(dot);
        indicatorView.getFootPointM().x = dotCenterX(dot);
        indicatorView.getHeadPointM().radius = indicatorRadius;
        indicatorView.getFootPointM().radius = indicatorRadius;
    }

    public void setOnChange(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Position 0 snaps the indicator there and highlights dot 0; any other position runs the usual
     * step chain with the indicator hidden and zero-duration steps, and the completing step shows
     * it again (the forward completion also turns animations back on).
     */
    public void setPosition(int position) {
        if (position == 0) {
            indicatorView.getHeadPointM().x = dotCenterX(position);
            indicatorView.getFootPointM().x = dotCenterX(position);
            indicatorView.getHeadPointM().radius = indicatorRadius;
            indicatorView.getFootPointM().radius = indicatorRadius;

            updateColors(position, true);
        } else {
            targetPosition = position;
            moveTo(position);
            indicatorView.setVisibility(View.GONE);
            animationsEnabled = false;
        }

    }

    /**
     * Attributes are read by raw index into the SpringIndicator styleable; dimensions fall back to
     * the fields' current values, and colors to black for normal and white for selected.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SpringIndicator);
        count = array.getInt(7, count);
        indicatorColorRes = array.getResourceId(3, indicatorColorRes);
        indicatorRadius = array.getDimensionPixelOffset(8, (int) indicatorRadius);
        minRadius = array.getDimensionPixelOffset(9, (int) minRadius);
        final int iconsResId = array.getResourceId(2, 0);

        textColor = array.getColor(11, Color.BLACK);
        selectedTextColor = array.getColor(13, Color.WHITE);

        iconColor = array.getColor(0, Color.BLACK);
        selectedIconColor = array.getColor(1, Color.WHITE);

        textMarginTop = array.getDimensionPixelOffset(12, (int) textMarginTop);

        textSize = array.getDimensionPixelSize(14, (int) textSize);

        final int iconsNumber = array.getResourceId(5, 0);
        background = array.getDrawable(4);

        final int labelsId = array.getResourceId(10, 0);
        labelsEnabled = array.getBoolean(6, labelsEnabled);
        array.recycle();
        final Resources res = getResources();

        if (labelsId != 0) {
            labels = res.getStringArray(labelsId);
        }
        // Icons load only when both the icon array and the resource at index 5 are set, with the
        // count taken from the typed array's length.
        if (iconsResId != 0 && iconsNumber != 0) {
            final int size = res.obtainTypedArray(iconsResId).length();
            iconDrawables = new Drawable[size];
            for (int icon = 0; icon < iconDrawables.length; icon++) {
                iconDrawables[icon] = res.obtainTypedArray(iconsResId).getDrawable(icon);
            }
        }

        // For example, indicatorRadius 24 and minRadius 10 give 14.
        radiusDelta = indicatorRadius - minRadius;
    }

    /**
     * FrameLayout draws children in the order added, so the background lies under the indicator,
     * which lies under the dots and labels; addDots needs the containers made just before it.
     */
    public final void build() {
        addBackground();
        addIndicator();
        addContainers();
        addDots();
    }

    private void addBackground() {
        final View backgroundView = new View(getContext());
        backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) indicatorRadius << 1));
        backgroundView.setBackground(background);
        addView(backgroundView);
    }

    private void addIndicator() {
        indicatorView = new IndicatorView(getContext());
        indicatorView.setIndicatorColor(getResources().getColor(indicatorColorRes));
        addView(indicatorView);
    }

    private void addContainers() {
        headContainer = new LinearLayout(getContext());
        // The dot row has the same height as the strip so the dots sit on it.
        FrameLayout.LayoutParams containerParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (indicatorRadius * 2));
        containerParams.setMargins(0, 0, 0, 0);
        headContainer.setLayoutParams(containerParams);
        headContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(headContainer);
        // Every later label access is guarded by labelsEnabled, since textContainer exists only in
        // this case.
        if (labelsEnabled) {
            textContainer = new LinearLayout(getContext());
            textContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            textContainer.setOrientation(LinearLayout.HORIZONTAL);
            addView(textContainer);
        }
    }

    /**
     * Square dot of side twice the truncated radius, icon centered without scaling and tinted with
     * iconColor; iconDrawables needs an entry at position.
     */
    private ImageView createDotImage(final int position) {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) indicatorRadius << 1,
                (int) indicatorRadius << 1);
        ImageView imageView = new AppCompatImageView(getContext());
        imageView.setImageDrawable(iconDrawables[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
        imageView.setLayoutParams(params);
        // Captures the index so each dot moves the indicator to itself.
        imageView.setOnClickListener((v) -> onDotClick(position, v));
        return imageView;
    }

    /**
     * Splits a 400 ms budget over the gaps: from 0 to 3 gives 133 ms per step, about 400 ms
     * overall; resetting to 400 first stops earlier divisions from compounding.
     */
    private void onDotClick(int position, View view) {
        animDuration = 400;
        this.targetPosition = position;
        if (targetPosition != currentPosition) {
            animDuration /= Math.abs(currentPosition - targetPosition);
        }
        moveTo(position);
    }

    /**
     * Labels share the row by weight: middle ones take 1, first and last take 0.7 and align left
     * and right, so four labels get 0.7, 1, 1, 0.7.
     */
    private TextView createLabel(int position, boolean hasNext, boolean hasPrevious) {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1F);

        // The top margin places text under the dots: radius 20 and margin 8 give 48 px.
        params.setMargins(0, (int) (indicatorRadius * 2 + textMarginTop), 0, 0);

        TextView textView = new AppCompatTextView(getContext());
        textView.setText(labels[position]);
        textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        if (hasNext) {
            textView.setGravity(Gravity.TOP | Gravity.LEFT);
            params.weight = .7F;
        }
        if (hasPrevious) {
            textView.setGravity(Gravity.TOP | Gravity.RIGHT);
            params.weight = .7F;
        }

        textView.setTextColor(textColor);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Disabled dots ignore clicks, which keeps moves from overlapping.
     */
    private void setChildrenEnabled(boolean enabled) {
        for (int i = 0; i < dotImages.size(); i++) {
            dotImages.get(i).setEnabled(enabled);
        }
    }

    /**
     * Forward moves start on segment (current, current+1), backward ones on (current-1, current)
     * unless they start from the last dot.
     */
    private void moveTo(int position) {
        targetPosition = position;
        if (animating) return;
        if (targetPosition == currentPosition) return;


        setChildrenEnabled(false);
        animating = true;
        updateColors(currentPosition, false);

        // For example 1 to 3 is a long jump, 2 to 1 is not.
        if (Math.abs(position - currentPosition) > 1) {
            isLongJump = true;
        } else {
            isLongJump = false;
        }

        if (targetPosition < currentPosition) {
            if (currentPosition != count - 1) {
                isWrapping = false;
                prepareAnimation(currentPosition - 1);
                return;
            } else {
                // From the last dot the first step uses segment count-1, which updateIndicator
                // treats as a snap onto that dot and cancels at once, so visible movement begins
                // with the next step.
                isWrapping = true;
            }
        }

        prepareAnimation(currentPosition);
    }

    private View createSpacer() {
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                0,
                1F));
        return view;
    }

    /**
     * No spacer goes before the first dot or after the last, so those two sit at the row ends and
     * the weighted spacers take the width between dots.
     */
    private void addDots() {
        dotViews = new ArrayList<>();
        TextView labelView = null;
        for (int i = 0; i < count; i++) {
            ImageView imageView;
            if (i == 0) {
                imageView = createDotImage(i);
                if (labelsEnabled)
                    labelView = createLabel(i, true, false);
            } else if (i == count - 1) {
                imageView = createDotImage(i);
                if (labelsEnabled)
                    labelView = createLabel(i, false, true);
            } else {
                imageView = createDotImage(i);
                if (labelsEnabled)
                    labelView = createLabel(i, false, false);
            }
            dotImages.put(i, imageView);
            if (labelsEnabled)
                labelViews.put(i, labelView);
            headContainer.addView(imageView);
            if (labelsEnabled)
                textContainer.addView(labelView);
            if (i != count - 1) headContainer.addView(createSpacer());
            dotViews.add(imageView);
        }
    }

    /**
     * Moving toward a higher index animates 0 to 1 on the segment that starts at from, otherwise 1
     * to 0; animFraction is primed here because animateTo starts from it.
     */
    private void prepareAnimation(int from) {
        if (targetPosition > currentPosition) {
            animDirection = Direction.BACKWARD;
            animFraction = 0f;
            animTarget = 1f;
        } else {
            animDirection = Direction.FORWARD;
            animFraction = 1f;
            animTarget = 0f;
        }
        animateTo(from);
    }

    /**
     * In both states the dot's filter is replaced with MULTIPLY mode, whereas createDotImage
     * applied SRC_ATOP.
     */
    private void updateColors(int position, boolean active) {
        if (active) {
            if (labelsEnabled)
                labelViews.get(position).setTextColor(selectedTextColor);
            dotImages.get(position).setColorFilter(selectedIconColor, PorterDuff.Mode.MULTIPLY);
        } else {
            if (labelsEnabled)
                labelViews.get(position).setTextColor(textColor);
            dotImages.get(position).setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * One step of a move; from is the lower-index dot of the segment being animated.
     */
    private void animateTo(final int from) {
        animating = true;
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(this.animFraction, this.animTarget);
        animator.addUpdateListener(animation -> updateIndicator(from, animation));
        // The values are set as objects, so this evaluator interpolates the floats linearly.
        animator.setEvaluator((fraction, startValue, endValue) ->
                evaluate(fraction, (Float) startValue, (Float) endValue));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
                animating = true;
            }

            // Runs after every step, including one cancelled in updateIndicator; finishing means
            // highlighting the dot, notifying the listener, clearing animating, re-enabling dots
            // and showing the indicator.
            @Override
            public final void onAnimationEnd(Animator animation) {
                // Forward, 0 to 2: after the first step current is 1 and segment 1 is chained;
                // after the second step current is 2 and the move finishes.
                if (targetPosition > currentPosition) {
                    currentPosition++;
                    if (currentPosition == targetPosition) {
                        updateColors(currentPosition, true);
                        if (onChangeListener != null)
                            onChangeListener.change(targetPosition);
                        animating = false;
                        animationsEnabled = true;
                        setChildrenEnabled(true);
                        indicatorView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // After chaining, control falls through to the else branch below, which
                        // with the target not yet reached only makes the indicator visible.
                        prepareAnimation(currentPosition);
                    }
                }
                if (targetPosition < currentPosition) {

                    // Wrapping, count 4, 3 to 1: the snap step ends and current becomes 2, the
                    // segment 2 step animates 3 to 2 and current becomes 1, the segment 1 step
                    // animates 2 to 1, and the else branch finishes.
                    if (isWrapping) {
                        currentPosition--;
                        prepareAnimation(currentPosition);
                    } else {
                        currentPosition--;
                        // For example, count 5 and 3 to 0: segments 2, 1 and 0 each animate from 1
                        // to 0, and the move finishes once current reaches 0.
                        if (isLongJump) {
                            if (currentPosition == targetPosition) {
                                updateColors(currentPosition, true);
                                animating = false;
                                setChildrenEnabled(true);
                                if (onChangeListener != null) {
                                    onChangeListener.change(targetPosition);
                                }
                                indicatorView.setVisibility(VISIBLE);
                            } else {
                                prepareAnimation(currentPosition - 1);
                            }
                        } else {
                            if (currentPosition == targetPosition) {
                                updateColors(currentPosition, true);
                                animating = false;
                                if (onChangeListener != null) {
                                    onChangeListener.change(targetPosition);
                                }
                                setChildrenEnabled(true);
                                indicatorView.setVisibility(VISIBLE);
                            } else {
                                prepareAnimation(currentPosition);
                            }

                        }

                    }
                } else {
                    // Reached when the target is at or beyond current; the last wrapping step
                    // finishes here.
                    if (currentPosition == targetPosition) {
                        updateColors(currentPosition, true);
                        if (onChangeListener != null)
                            onChangeListener.change(targetPosition);
                        animating = false;
                        setChildrenEnabled(true);
                    }
                    indicatorView.setVisibility(VISIBLE);
                }
            }

            @Override
            public final void onAnimationCancel(Animator animation) {
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {
            }
        });
        if (animationsEnabled) {
            animator.setDuration(animDuration);
        } else {
            animator.setDuration(0);
        }
        animator.start();
    }

    /**
     * Places the circles for one fraction on segment (currentPosition, currentPosition+1); the
     * parameter shadows the field.
     */
    private void updateIndicator(int currentPosition, ValueAnimator animation) {
        animFraction = (Float) animation.getAnimatedValue();

        if (currentPosition < dotViews.size() - 1) {

            // With minRadius 10, radiusDelta 14 and fraction 0.75 the head radius is 0.5 × 14 + 10
            // = 17.
            if (animFraction < 0.5f)
                indicatorView.getHeadPointM().radius = minRadius;
            else indicatorView.getHeadPointM().radius =
                    (animFraction - 0.5f) / 0.5f * radiusDelta + minRadius;

            // The foot shrinks from full size at 0 to minRadius at 0.5: fraction 0.25 gives 0.5 ×
            // 14 + 10 = 17.
            if (animFraction < 0.5f)
                indicatorView.getFootPointM().radius =
                        (1 - animFraction / 0.5f) * radiusDelta + minRadius;
            else indicatorView.getFootPointM().radius = minRadius;

            float headProgress = animFraction < splitPoint ? bounceInterpolation(animFraction,
                    splitPoint) : 1f;

            // dotGap is negative for dots laid left to right, so subtracting progress times it
            // moves right; progress 1 puts the head on the next dot's center, as all dots have the
            // same width.
            indicatorView.getHeadPointM().x =
                    dotCenterX(currentPosition) - headProgress * dotGap(currentPosition);

            // Fraction 0.7 feeds 0.3 over a 0.6 span into the easing, which gives 0.5, so the foot
            // is halfway across.
            float footProgress = animFraction > splitComplement
                    ? bounceInterpolation(animFraction - splitComplement, 1 - splitComplement) : 0f;

            indicatorView.getFootPointM().x =
                    dotCenterX(currentPosition) - footProgress * dotGap(currentPosition);

            // The radius formulas leave the head at minRadius at fraction 0, so both circles
            // return to full size when a step ends there.
            if (animFraction == 0f) {
                indicatorView.getHeadPointM().radius = indicatorRadius;
                indicatorView.getFootPointM().radius = indicatorRadius;
            }
        } else {
            // A segment starting at the last dot has no next dot, so the indicator snaps onto it
            // instead.
            indicatorView.getHeadPointM().x = dotCenterX(currentPosition);
            indicatorView.getFootPointM().x = dotCenterX(currentPosition);
            indicatorView.getHeadPointM().radius = indicatorRadius;
            indicatorView.getFootPointM().radius = indicatorRadius;
            // Cancelling ends the animator, which runs onAnimationEnd and so continues the chain.
            animation.cancel();
        }

        indicatorView.postInvalidate();
    }

    /**
     * For example 1 to 0 at fraction 0.25 gives 0.75.
     */
    private static Object evaluate(float fraction, Float startValue, Float endValue) {
        return startValue + ((endValue - startValue) * fraction);
    }


    /**
     * Signed gap: dots at X 0 and 120 give -120; position+1 must be a valid dot.
     */
    private float dotGap(int position) {
        float left = dotViews.get(position + 1).getX();
        float right = dotViews.get(position).getX();
        return right - left;
    }

    /**
     * Integer half-width, so a 41 px dot adds 20.
     */
    private float dotCenterX(int position) {
        return dotViews.get(position).getX() + dotViews.get(position).getWidth() / 2;
    }

    final static class Direction {
        public static final int FORWARD = 0x1;
        public static final int BACKWARD = 0x2;

        private final static int[] VALUES = new int[]{
                FORWARD, BACKWARD
        };

        private Direction() {
        }
    }

    /**
     * Maps 0 to split onto 0 to 1 along an arctangent S-curve: 0 gives 0, split/2 gives 0.5 and
     * split gives 1.
     */
    private float bounceInterpolation(float fraction, float split) {
        return (float) ((Math.atan(fraction / split * TENSION * 2 - TENSION) +
                Math.atan(TENSION)) / (Math.atan(TENSION) * 2));
    }

    public interface OnChangeListener {
        void change(int position);
    }

    /**
     * The outer class changes headPoint and footPoint directly, and each draw reads them to render
     * two circles joined by a pinched band.
     */
    public final class IndicatorView extends View {
        private IndicatorPoint headPoint, footPoint;
        private Path path;
        private Paint paint;

        public IndicatorView(Context context) {
            super(context, null, 0);
            // Starts transparent until the fade-in run from onLayout.
            setAlpha(0f);
            headPoint = new IndicatorPoint();
            footPoint = new IndicatorPoint();
            path = new Path();
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(1f);
        }

        @Override
        protected final void onDraw(Canvas canvas) {

            // θ is the angle of the head-to-foot line; each circle contributes the ends of its
            // diameter at right angles to it, at x ∓ r·sinθ and y ± r·cosθ, which for level points
            // (θ = 0) are its top and bottom.
            float x1 = headPoint.x - (float) (headPoint.radius *
                    Math.sin(Math.atan((footPoint.y - headPoint.y) / (footPoint.x - headPoint.x))));
            float y1 = headPoint.y + (float) (headPoint.radius *
                    Math.cos(Math.atan((footPoint.y - headPoint.y) / (footPoint.x - headPoint.x))));
            float x2 = headPoint.x + (float) (headPoint.radius *
                    Math.sin(Math.atan((footPoint.y - headPoint.y) / (footPoint.x - headPoint.x))));
            float y2 = headPoint.y - (float) (headPoint.radius *
                    Math.cos(Math.atan((footPoint.y - headPoint.y) / (footPoint.x - headPoint.x))));

            float x3 = footPoint.x - (float) (footPoint.radius *
                    Math.sin(Math.atan((footPoint.y - headPoint.y) / (footPoint.x - headPoint.x))));

            float y3 = footPoint.y + (float) (footPoint.radius *
                    Math.cos(Math.atan((footPoint.y - headPoint.y) / (footPoint.x - headPoint.x))));

            float x4 = footPoint.x + (float) (footPoint.radius *
                    Math.sin(Math.atan((footPoint.y - headPoint.y) / (footPoint.x - headPoint.x))));

            float y4 = footPoint.y - (float) (footPoint.radius *
                    Math.cos(Math.atan((footPoint.y - headPoint.y) / (footPoint.x - headPoint.x))));

            // The midpoint is the control point of both curves, pulling each side of the band
            // toward the center line.
            float xAnchor = (footPoint.x + headPoint.x) / 2;
            float yAnchor = (footPoint.y + headPoint.y) / 2;

            // Outline runs along one side from head to foot, across the foot, back along the other
            // side, then closes.
            path.reset();
            path.moveTo(x1, y1);
            path.quadTo(xAnchor, yAnchor, x3, y3);
            path.lineTo(x4, y4);
            path.quadTo(xAnchor, yAnchor, x2, y2);
            path.lineTo(x1, y1);
            canvas.drawPath(path, paint);
            // The circles drawn over the band round off its ends.
            canvas.drawCircle(headPoint.x, headPoint.y, headPoint.radius, paint);
            canvas.drawCircle(footPoint.x, footPoint.y, footPoint.radius, paint);

            super.onDraw(canvas);
        }

        public final IndicatorPoint getHeadPointM() {
            return headPoint;
        }

        public final IndicatorPoint getFootPointM() {
            return footPoint;
        }

        public final int getIndicatorColor() {
            return paint.getColor();
        }

        public final void setIndicatorColor(int color) {
            paint.setColor(color);
        }
    }

    /**
     * Center and radius in pixels; y is set only in onLayout.
     */
    static final class IndicatorPoint {
        float x, y, radius;
    }
}
