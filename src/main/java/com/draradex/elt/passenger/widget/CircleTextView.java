/*
 * Draws a filled circle behind the TextView's text, optionally inside a ring, and keeps the view
 * square so the circle fits. Colors and ring width start from defaults and are then overridden by
 * XML attributes. draw repaints the circle from these fields on every frame before the text is
 * drawn on top.
 */
package com.draradex.elt.passenger.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.utils.Utils;

public class CircleTextView extends TextView
{
	private static final String TAG = "CircleTextView";
    private Paint mBgPaint = new Paint();
    private int mBgColor;
    private int mBgcirqueColor;
    private int mcirqueWidth;
    
    
    /**
     * Turns on anti-aliasing and bitmap filtering for the canvas, which smooths the circle edges.
     */
    private PaintFlagsDrawFilter pfd=new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);  
    public CircleTextView(Context context)
    {
        super(context);
        initDefaultAttrs(context);
        setUp();
    }

    public CircleTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initDefaultAttrs(context);
        initCustomAttrs(context, attrs);
        setUp();
    }


    /**
     * The defaults are a red disk, a white ring color and a ring width of 0, which means no ring.
     */
    private void initDefaultAttrs(Context ctx)
    {
        mBgColor = ctx.getResources().getColor(R.color.color_red);
        mBgcirqueColor = ctx.getResources().getColor(R.color.color_white);
        mcirqueWidth = 0;
    }

    private void initCustomAttrs(Context ctx, AttributeSet attrs)
    {
        final TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        // Only attributes actually set in XML are listed, so the defaults stay for the rest.
        final int N = typedArray.getIndexCount();
        Utils.logh(TAG, "msg N:" + N);
        for (int i = 0; i < N; i++) {
            initCustomAttr(typedArray.getIndex(i), typedArray);
        }
        typedArray.recycle();
    }

    private void initCustomAttr(int attr, TypedArray typedArray)
    {
        if (attr == R.styleable.CircleTextView_circle_bgColor) {	// 背景颜色
            mBgColor = typedArray.getColor(attr, mBgColor);
            Utils.logh(TAG, "msg  mBgColor:" + mBgColor);
            
        } else if (attr == R.styleable.CircleTextView_circle_cirqueColor) {	//  圆圈的颜色
        	mBgcirqueColor = typedArray.getColor(attr, mBgcirqueColor);
        	
        } else if (attr == R.styleable.CircleTextView_circle_cirqueWidth) {	// 圆圈外圈宽度
             mcirqueWidth = typedArray.getDimensionPixelSize(attr, 1);
        }
    }



    private void setUp()
    {
        mBgPaint.setColor(mBgColor);
        mBgPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // For example, text measured 40 wide and 24 tall becomes 40 by 40.
        int real = Math.max(measuredWidth, measuredHeight);
        setMeasuredDimension(real, real);
    }

    /**
     * Stores the color for the circle without calling the superclass, so the view's normal
     * background is untouched. Nothing here invalidates the view, so the new color appears at the
     * next draw.
     */
    @Override
    public void setBackgroundColor(int color)
    {
    	Utils.logh("Better", "setBackgroundColor color：" + color);
        mBgColor = color;
    }

    public void setNotifiText(int count)
    {
        setText(new StringBuilder().append(count).toString());
    }



	@Override
	public void draw(Canvas canvas) {
		canvas.setDrawFilter(pfd);
		// For example, a 40 by 40 view with ring width 3 draws the ring color at radius 20 and
		// then the fill color at radius 17, which leaves a 3 px ring.
		if(mcirqueWidth > 0)
		{
			mBgPaint.setColor(mBgcirqueColor);
			canvas.drawCircle((getWidth() / 2), (getHeight() / 2), (Math.max(getWidth(), getHeight()) / 2), mBgPaint);
		}
		
		mBgPaint.setColor(mBgColor);
		
		Utils.logh("Better", "draw color：" + mBgPaint.getColor() + "should:" + mBgColor);
		
		canvas.drawCircle((getWidth() / 2), (getHeight() / 2), ((Math.max(getWidth(), getHeight()) / 2) - mcirqueWidth), mBgPaint);
		// Calling super last draws the text above both circles.
		super.draw(canvas);
	}	

 
}
