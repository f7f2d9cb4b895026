/*
 * Shrinks and fades ViewPager pages as they move away from the padded center slot.
 */
package com.miroren.twandroid.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleDownPageTransformer implements ViewPager.PageTransformer {
	private final ViewPager mPager;

	public ScaleDownPageTransformer(ViewPager pager) {
		mPager = pager;
	}

	@Override
	public void transformPage(View page, float position) {
		final float pageWidth = mPager.getMeasuredWidth() - mPager.getPaddingLeft() - mPager.getPaddingRight();
		final float pageMargin = mPager.getPaddingLeft();
		final float pageOffset = (float) (page.getLeft() - (mPager.getScrollX() + pageMargin)) / pageWidth;
		final float scaleFallOffFactor = 0.2f;
		// Scale falls by 0.2 per page width of offset and never drops below 0.8: offset 0 gives
		// 1.0, offset 0.5 gives 0.9, offset 1 or more gives 0.8; alpha uses the same value.
		final float scaleAmound = Math.max(1.0f - scaleFallOffFactor, 1 - Math.abs(pageOffset) * scaleFallOffFactor);

		page.setScaleX(scaleAmound);
		page.setScaleY(scaleAmound);
		page.setAlpha(scaleAmound);
	}
}
