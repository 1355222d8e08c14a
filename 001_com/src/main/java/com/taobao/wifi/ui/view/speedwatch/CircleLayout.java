/*
 * Renders a circular speed gauge as a ViewGroup that places its children around a circle, paints
 * everything into an offscreen bitmap, and copies that bitmap to the screen. onMeasure sizes the
 * bitmap. onLayout gives each child an angle, centre and bounds, and clears isCached. The next
 * dispatchDraw paints the graduation arcs and every child into the bitmap once; later draws only
 * repaint the icons whose state changed. Callers convert speeds to angles through four
 * piecewise-linear sections and pass the result to setAngle. Each draw then turns icons orange or
 * gray by the section the pointer is in. onFinishInflate must run before reset or the first draw,
 * because both use iconViews.
 */
package com.taobao.wifi.ui.view.speedwatch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.R;
import com.taobao.wifi.ResourceIds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The implementation of ViewGroup that supports child views arranged in a circular form.
 * <p>
 * <p>The child views could have different weight for controlling the angle they take.
 * <p>
 * <p>The child views are rotated according to their angle to make it easily readable.
 */

public class CircleLayout extends ViewGroup {
    private Logger logger = Logger.getLogger("oys");
    /**
     * Index of the section the pointer was last found in. It is -1 until checkIconViewStatus or
     * reset changes it. If the pointer lies in no section, the old value is kept.
     */
    private int sectionId = -1;
    private RectF circleRectF = new RectF();
    private RectF mBounds = new RectF();
    /**
     * Icons whose bitmap changed since the last draw. Being a set, an icon added twice in one
     * frame is redrawn only once. redrawDirty empties it after repainting into the cache.
     */
    private Set<View> mDirtyViews = new HashSet<View>();
    /**
     * Colour of the pointer's current stage. checkIconViewStatus keeps it in step with the
     * section, and callers read it through getPointViewColor.
     */
    private int mPointViewColor = getResources().getColor(R.color.speed_stage_1);
    /**
     * The angle (in degree) that the layout is rotated.
     */
    private float mAngleOffset;

    /**
     * The angle (in degree) that the child views will take. The starting angle is the mAngleOffset. The range changes the
     * angle that the child views occupy.
     */
    private float mAngleRange;
    /**
     * The Radius of the graduation circle.
     */
    private int mGraduationRadius;

    /**
     * The Radius of the under pan.
     */
    private int mUnderPanRadius;

    /**
     * The Color of the under pan area.
     */
    private int mUnderPanColor;

    /**
     * The Color of the graduation.
     */
    private int mGraduationColor;

    /**
     * The Color of the gradient start color
     */
    private int mSweepStartColor;

    /**
     * The Color of the gradient end color
     */
    private int mSweepEndColor;

    private int mBackgroundColor;

    /**
     * Angles of the first and last child, set in onLayout. drawGraduationCircle uses them to bound
     * all of its arcs.
     */
    private float mRangeStartAngle;
    private float mRangeEndAngle;
    /**
     * The angle of the pointer.
     */
    private float mPointerAngle;

    /**
     * Filled only when the constructor receives attributes. With no attributes the list stays
     * empty, and both conversions return 0.
     */
    private List<GraduationSection> graduationSections = new ArrayList<GraduationSection>();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SweepGradient mSweepGradient;

    /**
     * The four icon children. Each tag holds a Boolean that is true while the orange bitmap is
     * shown.
     */
    private ImageView[] iconViews;

    /**
     * Indexed as [icon][state], where state 0 is the gray bitmap and 1 is the orange one, in the
     * same icon order as iconViews.
     */
    private Bitmap[][] iconBitmaps;


    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return createLayoutParams(p);
    }

    public CircleLayout(Context context) {
        this(context, null);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.Styleable.CircleLayout, 0, 0);

            try {
                // Angles follow the Canvas convention: 0 degrees is three o'clock and angles grow
                // clockwise. The default of 90 therefore starts the gauge at the bottom.
                this.mAngleOffset = a.getFloat(ResourceIds.Styleable.CircleLayout_angleOffset, 90.0f);
                // The pointer starts at the offset. checkIconViewStatus treats pointer == offset
                // as the rest position, where no icon should be lit.
                this.mPointerAngle = mAngleOffset;
                this.mAngleRange = a.getFloat(ResourceIds.Styleable.CircleLayout_angleRange, 360.0f);
                this.mGraduationRadius = a.getDimensionPixelSize(ResourceIds.Styleable.CircleLayout_graduationRadius, 120);
                this.mUnderPanRadius = a.getDimensionPixelSize(ResourceIds.Styleable.CircleLayout_underPanRadius, 110);
                this.mUnderPanColor = a.getColor(ResourceIds.Styleable.CircleLayout_underPanColor, Color.rgb(238, 236, 227));
                this.mGraduationColor = a.getColor(ResourceIds.Styleable.CircleLayout_graduationColor, Color.rgb(224, 224, 224));
                this.mSweepStartColor = a.getColor(ResourceIds.Styleable.CircleLayout_sweepStartColor, Color.rgb(250, 130, 41));
                this.mSweepEndColor = a.getColor(ResourceIds.Styleable.CircleLayout_sweepEndColor, Color.rgb(255, 223, 49));
                this.mBackgroundColor = a.getColor(ResourceIds.Styleable.CircleLayout_backgroundColor, Color.rgb(246, 246, 246));
                // Each section maps a speed band onto a quarter of the range. With offset 90 and
                // range 360, speeds 0–128 map to 90–180°, 128–512 to 180–270°, 512–1024 to
                // 270–360° and 1024–9120 to 360–450°.
                graduationSections.add(new GraduationSection(0, 0, 128, mAngleOffset, mAngleOffset + mAngleRange / 4));
                graduationSections.add(new GraduationSection(1, 128, 512, mAngleOffset + mAngleRange / 4, mAngleOffset + mAngleRange / 2));
                graduationSections.add(new GraduationSection(2, 512, 1024, mAngleOffset + mAngleRange / 2, mAngleOffset + mAngleRange * 3 / 4));
                graduationSections.add(new GraduationSection(3, 1024, 9120, mAngleOffset + mAngleRange * 3 / 4, mAngleOffset + mAngleRange));

            } finally {
                // Recycled in finally so the TypedArray is returned to the pool even if a lookup
                // throws.
                a.recycle();

            }
        }
        // setLayerType exists only from API 11, so older devices skip this call. On newer ones the
        // view is rendered in software.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    public float getAngleOffset() {
        return mAngleOffset;
    }

    /**
     * One speed band and the arc it covers. Sections are checked in list order, with index 0–3
     * matching the icons and stage colours.
     */
    private static class GraduationSection {
        public int index;
        public float lowSpeed;
        public float highSpeed;
        public float lowAngle;
        public float highAngle;
        public float anglePerSpeed;

        public GraduationSection(int index, float lowSpeed, float highSpeed, float lowAngle, float highAngle) {
            this.index = index;
            this.lowSpeed = lowSpeed;
            this.highSpeed = highSpeed;
            this.lowAngle = lowAngle;
            this.highAngle = highAngle;
            // Degrees per speed unit. For example, section 1 with 180–270° over speeds 128–512
            // gives 90 / 384 = 0.234375.
            this.anglePerSpeed = (highAngle - lowAngle) / (highSpeed - lowSpeed);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Requires four children with the ids iv_msg, iv_music, iv_game and iv_video. Setting
        // every tag to false here matters because checkIconViewStatus casts the tag to Boolean.
        iconBitmaps = new Bitmap[4][2];
        iconBitmaps[0][0] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_msg_gray);
        iconBitmaps[0][1] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_msg_orange);
        iconBitmaps[1][0] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_music_gray);
        iconBitmaps[1][1] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_music_orange);
        iconBitmaps[2][0] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_game_gray);
        iconBitmaps[2][1] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_game_orange);
        iconBitmaps[3][0] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_vedio_gray);
        iconBitmaps[3][1] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_vedio_orange);

        iconViews = new ImageView[4];
        iconViews[0] = (ImageView) findViewById(R.id.iv_msg);
        iconViews[1] = (ImageView) findViewById(R.id.iv_music);
        iconViews[2] = (ImageView) findViewById(R.id.iv_game);
        iconViews[3] = (ImageView) findViewById(R.id.iv_video);
        for (int i = 0; i < 4; i++) {
            iconViews[i].setTag(false);
        }
    }

    public float getPointerAngle() {
        return mPointerAngle;
    }

    /**
     * Turns every icon gray, queues each one for redraw, and puts the pointer back at rest. With
     * the pointer at rest, the next checkIconViewStatus changes no icon.
     */
    public void reset() {
        for (int i = 0; i < 4; i++) {
            iconViews[i].setImageBitmap(iconBitmaps[i][0]);
            iconViews[i].setTag(false);
            mDirtyViews.add(iconViews[i]);
            sectionId = 0;
        }

        mPointerAngle = mAngleOffset;
        postInvalidate();
    }

    /**
     * Inverse of speedToAngle. It scans the sections for the one whose [lowAngle, highAngle) holds
     * the angle and interpolates inside it.
     */
    public float angleToSpeed(float angle) {
        float speed = 0;
        for (GraduationSection graduationSection : graduationSections) {
            if (angle >= graduationSection.lowAngle &&
                    angle < graduationSection.highAngle) {
                // With offset 90 and range 360, angle 225 falls in section 1: 128 + 45 / 0.234375
                // = 320.
                speed = graduationSection.lowSpeed + (angle - graduationSection.lowAngle) / graduationSection.anglePerSpeed;
                break;
            } else {
                // A section that doesn't match leaves its high speed as the running result. An
                // angle that matches no section therefore returns the last section's highSpeed,
                // 9120.
                speed = graduationSection.highSpeed;
            }

        }
        return speed;
    }

    /**
     * Maps a speed onto the gauge by finding the section whose [lowSpeed, highSpeed) holds it and
     * interpolating linearly.
     */
    public float speedToAngle(float speed) {
        float angle = 0;
        for (GraduationSection graduationSection : graduationSections) {
            if (speed >= graduationSection.lowSpeed &&
                    speed < graduationSection.highSpeed) {
                // With offset 90 and range 360, speed 320 gives 180 + 0.234375 × 192 = 225°.
                angle = graduationSection.lowAngle + (graduationSection.anglePerSpeed * (speed - graduationSection.lowSpeed));
                break;
            } else {
                // A speed that matches no section, such as 9120 or more, returns the last
                // section's highAngle, which is offset + range.
                angle = graduationSection.highAngle;
            }

        }
        return angle;
    }

    /**
     * postInvalidate queues the redraw through the view's handler, so this can be called off the
     * UI thread.
     */
    public void setAngle(float angle) {
        mPointerAngle = angle;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measure Width
        int maxWidth = 0;
        // Measure Height
        int maxHeight = 0;

        //Find out how big everyone wants to be
        int count = getChildCount();
        // The layout takes the size of its largest visible child. GONE children are neither
        // measured nor counted.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }

        //Check against our minimum height and width
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        int width = resolveSize(maxWidth, widthMeasureSpec);
        int height = resolveSize(maxHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The cache bitmap must match the view's size exactly. It is replaced whenever the
        // measured size changes, and created on the first measure, before any draw uses
        // mCachedCanvas.
        if (mDrawingCache != null && (mDrawingCache.getWidth() != width || mDrawingCache.getHeight() != height)) {
            mDrawingCache.recycle();
            mDrawingCache = null;
        }
        if (mDrawingCache == null) {
            mDrawingCache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mCachedCanvas = new Canvas(mDrawingCache);

        }
    }

    private LayoutParams layoutParams(View child) {
        return (LayoutParams) child.getLayoutParams();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childs = getChildCount();
        float weightSum = 0;
        // Cleared so the next dispatchDraw repaints the arcs and all children into the cache at
        // their new positions.
        isCached = false;
        //get all the weights
        for (int i = 0; i < childs; i++) {
            View child = getChildAt(i);

            LayoutParams lp = layoutParams(child);
            weightSum += lp.weight;
        }

        int w = getWidth();
        int h = getHeight();
        mSweepGradient = new SweepGradient(w / 2, h / 2, new int[]{mSweepEndColor, mSweepStartColor, mSweepEndColor}, new float[]{0, mAngleOffset / 360, 1});
        float radius = w > h ? h : w;

        mBounds.set(w / 2 - radius / 2,
                h / 2 - radius / 2,
                w / 2 + radius / 2,
                h / 2 + radius / 2);

        // Children are placed one after another, starting at the offset and moving clockwise.
        float stepAngle = mAngleOffset;

        for (int i = 0; i < childs; i++) {
            View child = getChildAt(i);

            LayoutParams lp = layoutParams(child);
            // Dividing by weightSum − 1 puts the first child at the offset and the last at offset
            // + range. For example, five children of weight 1 with range 360 step 90°, giving 90,
            // 180, 270, 360 and 450.
            float angle = mAngleRange / (weightSum - 1) * lp.weight;
            int cw = child.getMeasuredWidth();
            int ch = cw / 2;
            int ct = child.getMeasuredHeight();
            int ctv = ct / 2;

            int cx, cy;
            // The first and last children's angles fix the span of the graduation and stage arcs.
            if (i == 0) {
                mRangeStartAngle = stepAngle;
            }
            if (i == childs - 1) {
                mRangeEndAngle = stepAngle;
            }
            lp.angle = stepAngle;

            if (childs > 1) {
                // Icons sit 10 px outside the graduation radius. Other children are centred on the
                // graduation circle itself.
                if (child instanceof ImageView) {
                    cx = (int) ((mGraduationRadius + 10) * Math.cos(Math.toRadians(lp.angle))) + w / 2;
                    cy = (int) ((mGraduationRadius + 10) * Math.sin(Math.toRadians(lp.angle))) + h / 2;
                } else {
                    cx = (int) (mGraduationRadius * Math.cos(Math.toRadians(lp.angle))) + w / 2;
                    cy = (int) (mGraduationRadius * Math.sin(Math.toRadians(lp.angle))) + h / 2;
                }
            } else {
                // A single child is centred in the view instead of being placed on the circle.
                cx = w / 2;
                cy = h / 2;
            }
            lp.centerX = cx;
            lp.centerY = cy;
            int left = 0;
            int right = w;
            int top = 0;
            int bottom = h;

            // A MATCH_PARENT dimension (-1) makes the child span the whole view on that axis.
            // Otherwise it is centred on (cx, cy) with its measured size.
            if (lp.width != -1) {
                left = cx - ch;
                right = cx + ch;
            }
            if (lp.height != -1) {
                top = cy - ctv;
                bottom = cy + ctv;
            }
            child.layout(left, top, right, bottom);
            stepAngle += angle;
        }
        // Drawing must follow layout so the cleared cache is repainted with the new positions.
        invalidate();
    }

    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Copies width and height, and keeps the weight when the source is a
     * LinearLayout.LayoutParams. Any other type gets the default weight of 1.
     */
    protected LayoutParams createLayoutParams(ViewGroup.LayoutParams p) {
        LayoutParams llp = new LayoutParams(p.width, p.height);
        if (p instanceof LinearLayout.LayoutParams) {
            llp.weight = ((LinearLayout.LayoutParams) p).weight;
        }
        return llp;
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Params of any other type fail this check, and ViewGroup then converts them through
     * generateLayoutParams(p).
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Weight sets the angular gap after a child. angle, centerX and centerY are written by
     * onLayout and read by the draw methods to rotate each child about its centre.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        /**
         * The amount of weight to assign to the view.
         */
        public float weight = 1.0f;
        private float angle;
        private int centerX;
        private int centerY;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attributes) {
            super(context, attributes);
        }
    }

    /**
     * Repaints one icon into the cache after its bitmap changes. Only the music and game icons are
     * turned, by angle − 270; the other icons are drawn upright.
     */
    private void drawDirtyIcon(Canvas canvas, ImageView child, LayoutParams lp) {
        canvas.save();
        float degree = 0;
        switch (child.getId()) {
            case R.id.iv_music:
            case R.id.iv_game:
                degree = lp.angle - 270;
                break;
        }
        canvas.rotate(degree, lp.centerX, lp.centerY);
        // REPLACE makes the child's bounds the whole clip, ignoring any earlier clip. Filling that
        // area with the background first erases the icon's old bitmap before the new one is drawn.
        canvas.clipRect(child.getLeft(), child.getTop(),
                child.getRight(), child.getBottom(),
                Region.Op.REPLACE);
        canvas.translate(child.getLeft(), child.getTop());
        canvas.drawColor(mBackgroundColor);
        child.draw(canvas);
        canvas.restore();
    }

    /**
     * Rotates text children so they read along the circle, and leaves icons in the first half-turn
     * upright. For example, a text child at 90° turns 180°, one at 180° turns −90°, and any child
     * past 180° turns angle − 270.
     */
    private void drawChild(Canvas canvas, View child, LayoutParams lp) {
        canvas.save();
        float degree = 0;
        if (lp.angle % 360 <= 90) {
            if (child instanceof ImageView) {
                degree = 0;
            } else {
                degree = 90 + lp.angle;
            }
        } else if (lp.angle % 360 <= 180) {
            if (child instanceof ImageView) {
                degree = 0;
            } else {
                degree = lp.angle - 270;
            }
        } else if (lp.angle % 360 <= 360) {
            degree = lp.angle - 270;
        }
        canvas.rotate(degree, lp.centerX, lp.centerY);
        int t, l, r, b;
        l = child.getLeft();
        t = child.getTop();
        r = child.getRight();
        b = child.getBottom();
        canvas.clipRect(l, t, r, b,
                Region.Op.REPLACE);
        canvas.translate(l, t);
        canvas.drawColor(mBackgroundColor);
        child.draw(canvas);
        canvas.restore();
    }

    /**
     * Must run after checkIconViewStatus in the same draw, so the cache shows the icons' current
     * bitmaps.
     */
    private void redrawDirty(Canvas canvas) {
        for (View dirtyView : mDirtyViews) {
            LayoutParams layoutParams = layoutParams(dirtyView);
            drawDirtyIcon(canvas, (ImageView) dirtyView, layoutParams);
        }
        mDirtyViews.clear();
    }

    /**
     * Draws a 2 px arc at the graduation radius from the first child's angle to the last. Under
     * it, at the under-pan radius, it draws four 6 dp stage arcs, one per section colour.
     */
    private void drawGraduationCircle(Canvas canvas, float centerX, float centerY) {
        //draw graduation circle
        circleRectF.left = centerX - mGraduationRadius;
        circleRectF.top = centerY - mGraduationRadius;
        circleRectF.right = centerX + mGraduationRadius;
        circleRectF.bottom = centerY + mGraduationRadius;
        mPaint.setColor(mGraduationColor);
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        canvas.drawArc(circleRectF, mRangeStartAngle, mRangeEndAngle - mRangeStartAngle, false, mPaint);

        //draw control circle bar

        circleRectF.left = centerX - mUnderPanRadius;
        circleRectF.top = centerY - mUnderPanRadius;
        circleRectF.right = centerX + mUnderPanRadius;
        circleRectF.bottom = centerY + mUnderPanRadius;
        mPaint.setColor(mUnderPanColor);
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(UiHelper.dip2px(getContext(), 6.0f));
        int stage_angle_gap = 1;
        // Each stage covers a quarter of the span, leaving 2° gaps between stages and none at the
        // ends. With a 360° span, the arcs are start–start+89, +91–+179, +181–+269 and +271–+360.
        float stageArcAngle = (mRangeEndAngle - mRangeStartAngle) / 4;
        mPaint.setColor(getResources().getColor(R.color.speed_stage_1));
        canvas.drawArc(circleRectF, mRangeStartAngle, stageArcAngle - 1 * stage_angle_gap, false, mPaint);
        mPaint.setColor(getResources().getColor(R.color.speed_stage_2));
        canvas.drawArc(circleRectF, mRangeStartAngle + stageArcAngle + 1 * stage_angle_gap, stageArcAngle - 2 * stage_angle_gap, false, mPaint);
        mPaint.setColor(getResources().getColor(R.color.speed_stage_3));
        canvas.drawArc(circleRectF, mRangeStartAngle + 2 * stageArcAngle + 1 * stage_angle_gap, stageArcAngle - 2 * stage_angle_gap, false, mPaint);
        mPaint.setColor(getResources().getColor(R.color.speed_stage_4));
        canvas.drawArc(circleRectF, mRangeStartAngle + 3 * stageArcAngle + 1 * stage_angle_gap, stageArcAngle - 1 * stage_angle_gap, false, mPaint);

    }

    private void drawSweep(Canvas canvas, float centerX, float centerY) {
    }

    /**
     * Returns the colour of the pointer's current stage, as last set by checkIconViewStatus.
     */
    public int getPointViewColor() {
        return mPointViewColor;
    }

    /**
     * Finds the pointer's section, updates the pointer colour, then lights every icon up to that
     * section. Each icon that changes state is queued in mDirtyViews.
     */
    private void checkIconViewStatus() {
        for (GraduationSection graduationSection : graduationSections) {
            // The interval here is (low, high], unlike the conversions. A pointer at exactly the
            // offset matches no section, so sectionId keeps its last value.
            if (mPointerAngle > graduationSection.lowAngle &&
                    mPointerAngle <= graduationSection.highAngle) {
                sectionId = graduationSection.index;
                switch (sectionId) {
                    case 0:
                        mPointViewColor = getResources().getColor(R.color.speed_stage_1);
                        break;
                    case 1:
                        mPointViewColor = getResources().getColor(R.color.speed_stage_2);
                        break;
                    case 2:
                        mPointViewColor = getResources().getColor(R.color.speed_stage_3);
                        break;
                    case 3:
                        mPointViewColor = getResources().getColor(R.color.speed_stage_4);
                        break;
                }
            }
        }

        // For icons at or below the section, the pointer at rest turns a lit icon gray, and the
        // pointer anywhere else lights an unlit one. Icons above the section are turned gray.
        for (int i = 0; i < 4; i++) {
            boolean isActive = (Boolean) iconViews[i].getTag();
            if (i <= sectionId) {
                if (isActive && mAngleOffset == mPointerAngle) {
                    iconViews[i].setImageBitmap(iconBitmaps[i][0]);
                    iconViews[i].setTag(false);
                    mDirtyViews.add(iconViews[i]);
                } else if (!isActive && mAngleOffset != mPointerAngle) {
                    iconViews[i].setImageBitmap(iconBitmaps[i][1]);
                    iconViews[i].setTag(true);
                    mDirtyViews.add(iconViews[i]);
                }

            } else {
                if (isActive) {
                    iconViews[i].setImageBitmap(iconBitmaps[i][0]);
                    iconViews[i].setTag(false);
                    mDirtyViews.add(iconViews[i]);
                }
            }
        }
    }

    private Bitmap mDst;
    /**
     * The offscreen bitmap and its canvas. They are created in onMeasure and hold everything that
     * dispatchDraw shows.
     */
    private Bitmap mDrawingCache;
    private Canvas mCachedCanvas;
    /**
     * True once the arcs and children have been painted into the cache. It is reset by every
     * onLayout.
     */
    private boolean isCached;

    /**
     * Children are not drawn through the usual ViewGroup path. Everything reaches the screen only
     * by copying the cache bitmap.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        int childs = getChildCount();
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;

        if (!isCached) {
            drawGraduationCircle(mCachedCanvas, centerX, centerY);
        }

        if (!isCached) {
            for (int i = 0; i < childs; i++) {
                View child = getChildAt(i);
                LayoutParams lp = layoutParams(child);
                drawChild(mCachedCanvas, child, lp);
            }
        }

        // Runs on every draw, so a setAngle followed by a redraw updates the icons and repaints
        // only the ones that changed.
        checkIconViewStatus();

        if (!mDirtyViews.isEmpty()) {
            redrawDirty(mCachedCanvas);
        }
        drawSweep(mCachedCanvas, centerX, centerY);
        isCached = true;
        //draw the cached bitmap onto the real canvas
        canvas.drawBitmap(mDrawingCache, 0, 0, null);
    }


}
