/*
 * Runs the first-start guide as a ViewPager of fragments. It adds one GuidanceFragment for each
 * entry of the arrImageId resource array except the last, then a GuidanceLastFragment that gets
 * the whole array. It also reads the pager's private left and right overscroll edge objects
 * through reflection into leftEdge and rightEdge. Only after those fields are filled does it
 * attach GuidancePageChangeListener, which receives this activity.
 */
package com.selneno.app.ui.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;

import com.selneno.app.R;
import com.selneno.app.ui.find.GuidanceFragment;
import com.selneno.app.ui.find.GuidanceLastFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends BaseActivity {
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private GuidancePagerAdapter pagerAdapter = null;
    private EdgeEffectCompat leftEdge = null;
    EdgeEffectCompat rightEdge = null;

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager_guide);
        TypedArray arrImageId = getResources().obtainTypedArray(R.array.arrImageId);
        // The last entry is left for the final fragment. With 4 images, fragments are made for
        // indexes 0 to 2, then the last fragment gives 4 pages. With an empty array, only the last
        // fragment is added.
        for (int i = 0; i < arrImageId.length() - 1; i++) {
            GuidanceFragment fragment = GuidanceFragment.newInstance(i);
            fragments.add(fragment);
        }
        fragments.add(new GuidanceLastFragment(arrImageId));
        pagerAdapter = new GuidancePagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // grab the ViewPager's overscroll edges through reflection
        try {
            // getDeclaredField throws instead of returning null when a field is missing, and it
            // looks only at the pager's runtime class. A failure therefore ends in the catch, and
            // both edges stay null.
            Field leftEdgeField = viewPager.getClass().getDeclaredField("mLeftEdge");
            Field rightEdgeField = viewPager.getClass().getDeclaredField("mRightEdge");
            if (leftEdgeField != null && rightEdgeField != null) {
                leftEdgeField.setAccessible(true);
                rightEdgeField.setAccessible(true);
                // The casts need the fields to hold EdgeEffectCompat objects; a ClassCastException
                // is also caught below, leaving the edges null.
                leftEdge = (EdgeEffectCompat) leftEdgeField.get(viewPager);
                rightEdge = (EdgeEffectCompat) rightEdgeField.get(viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set last, so the listener sees the edges already read, or null if the reflection failed.
        viewPager.setOnPageChangeListener(new GuidancePageChangeListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        initViewPager();
    }
}
