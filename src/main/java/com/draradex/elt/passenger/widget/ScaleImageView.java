/*
 * ImageView whose measured height follows its measured width and the ratio given by setImageWidth
 * and setImageHeight. The ratio has to be set before layout to take effect.
 */
package com.draradex.elt.passenger.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * 按给定的图片宽高比例显示的ImageView：宽度照常测量，高度 = 宽度 * imageHeight / imageWidth。
 * 未设置宽高时和普通ImageView一样。
 */
public class ScaleImageView extends ImageView {

	private int imageWidth;
	private int imageHeight;

	public ScaleImageView(Context context) {
		super(context);
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (imageWidth > 0 && imageHeight > 0) {
			int width = getMeasuredWidth();
			// Integer math truncates, e.g. width 1080 with a 16:9 ratio gives 1080 * 9 / 16 = 607
			// px.
			setMeasuredDimension(width, width * imageHeight / imageWidth);
		}
	}
}
