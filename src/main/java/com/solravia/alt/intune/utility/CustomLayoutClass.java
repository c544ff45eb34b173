/*
 * Linear layout manager that measures its RecyclerView itself by measuring every item. It sums
 * item sizes along the orientation and takes the cross size from the first item. Where a spec's
 * mode is EXACTLY, that size replaces the computed one, and extraHeight is then added to the
 * height. measureChild fetches, binds, measures and recycles one item view per position, so each
 * measure pass binds every item.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutClass extends LinearLayoutManager {
        int extraHeight=0;
        public CustomLayoutClass(Context context) {
            super(context);
            // With auto-measure off, RecyclerView calls onMeasure below instead of measuring
            // through its own auto-measure path.
            setAutoMeasureEnabled(false);
        }

        /**
         * Scratch pair (width, height including margins) that measureChild fills and this loop
         * reads, reused for every item.
         */
        private int[] measuredSize = new int[2];
        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                                              int widthSpec, int heightSpec) {

            final int widthMode = View.MeasureSpec.getMode(widthSpec);
            final int heightMode = View.MeasureSpec.getMode(heightSpec);
            final int widthSize = View.MeasureSpec.getSize(widthSpec);
            final int heightSize = View.MeasureSpec.getSize(heightSpec);

            int width = 0;
            int height = 0;
            for (int i = 0; i < getItemCount(); i++) {
                if (getOrientation() == HORIZONTAL)
                {
                    // Along the orientation each item gets an UNSPECIFIED spec so it can take its
                    // natural length; across it gets the parent's spec.
                    measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), heightSpec, measuredSize);

                    width += measuredSize[0];
                    // Only item 0 sets the cross size, so a taller later item does not raise the
                    // result.
                    if (i == 0)
                    {
                        height = measuredSize[1];
                    }
                }
                else
                {
                    measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);

                    height += measuredSize[1];
                    if (i == 0)
                    {
                        width = measuredSize[0];
                    }
                }
            }

            // Only EXACTLY replaces the summed size; AT_MOST and UNSPECIFIED keep it, so an
            // AT_MOST limit is not applied. The empty cases just fall through.
            switch (widthMode) {
                case View.MeasureSpec.EXACTLY:
                    width = widthSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }

            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    height = heightSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }

            // Added after the EXACTLY case too, so a nonzero extraHeight makes the height exceed
            // an exact spec. With no items, both sizes are 0 unless a spec is EXACTLY.
            height+=extraHeight;
            setMeasuredDimension(width, height  );
        }

        @Override
        public boolean isAutoMeasureEnabled()
        {
            return super.isAutoMeasureEnabled();
        }

        /**
         * Takes padding off the parent spec, adds margins to the result, then returns the view to
         * the recycler. When isAutoMeasureEnabled() is true, nothing is written and measuredDimension keeps the
         * previous item's values.
         */
        private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                  int heightSpec, int[] measuredDimension) {
            if(!isAutoMeasureEnabled()) {
                View view = recycler.getViewForPosition(position);
                // Binding makes the adapter fill the view, so its measured size reflects that
                // item's content.
                recycler.bindViewToPosition(view,position);

                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    recycler.recycleView(view);
                }
            }
        }
    }
