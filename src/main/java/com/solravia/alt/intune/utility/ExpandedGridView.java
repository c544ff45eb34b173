package com.solravia.alt.intune.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * GridView that, when expanded, measures tall enough to hold every row at once.
 */
public class ExpandedGridView extends GridView
{

	boolean expanded = false;

	public ExpandedGridView(Context context)
	{
		super(context);
	}

	public boolean isExpanded()
	{
		return expanded;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (isExpanded())
		{
			// Calculate entire height by providing a very large height hint.
			// But do not use the highest 2 bits of this integer; those are
			// reserved for the MeasureSpec mode.
			int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);

			ViewGroup.LayoutParams params = getLayoutParams();
			// Writes the full height into the layout params so later passes keep it. The view must
			// already have layout params.
			params.height = getMeasuredHeight();
		}
		else
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Takes effect on the next measure pass; no layout is requested here.
	 */
	public void setExpanded(boolean expanded)
	{
		this.expanded = expanded;
	}

	public ExpandedGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ExpandedGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

}
