/*
 * Robolectric check that ExActivity shows its layout, with the app name as text.
 */
package com.fenlatro.volume_bootster;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExActivityTest {

    @Test
    public void showsItsLayout() {
        ExActivity activity = Robolectric.setupActivity(ExActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame holds the inflated layout root, whose first child is expected to be
        // the TextView.
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        TextView text = (TextView) root.getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), text.getText().toString());
    }
}
