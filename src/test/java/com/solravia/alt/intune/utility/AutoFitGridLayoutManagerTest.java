/*
 * One Robolectric test: a RecyclerView with an empty adapter is measured and laid out at 1080 by
 * 1920 pixels, and the layout manager built with 300 must then report 3 spans.
 */
package com.solravia.alt.intune.utility;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The grid's span count is fitted to its width from the column width it is given. */
@RunWith(RobolectricTestRunner.class)
public class AutoFitGridLayoutManagerTest {

    @Test
    public void spanCountFitsTheWidth() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        AutoFitGridLayoutManager grid = new AutoFitGridLayoutManager(300);
        list.setLayoutManager(grid);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        // EXACTLY specs fix the size at 1080 by 1920 whatever the view asks for, so the result
        // does not depend on the screen Robolectric simulates.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // 1080 divided by 300 is 3.6; the expected 3 means the partial column is dropped, not
        // rounded up.
        assertEquals(3, grid.getSpanCount());
    }
}
