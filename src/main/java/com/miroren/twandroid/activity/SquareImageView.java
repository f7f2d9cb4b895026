package com.miroren.twandroid.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that keeps its dimensions square by using its width for both width and height.
 */
public class SquareImageView extends AppCompatImageView {

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Set a square layout.
		int imageDimension = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// Height always equals the width the parent allows, whatever the height spec says.
		setMeasuredDimension(imageDimension, imageDimension);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Passing the width as the height keeps the base class handling consistent with the square
		// measure.
		super.onSizeChanged(w, w, oldw, oldh);
	}
}
