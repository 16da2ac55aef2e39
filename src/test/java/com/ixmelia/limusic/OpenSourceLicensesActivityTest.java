/*
 * Checks the open-source licenses screen: it must list ten library rows, each showing a name and a
 * license type. Tapping a row must start a view intent for that library's project page.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenSourceLicensesActivityTest {

    @Test
    public void listsTenLibrariesAndATapOpensTheProjectPage() {
        OpenSourceLicensesActivity activity =
                Robolectric.buildActivity(OpenSourceLicensesActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.container_licenses);
        assertEquals(10, list.getChildCount());
        // Rows keep a fixed order, so index 3 and index 7 always point at the same libraries.
        assertEquals("Gson", ((TextView) list.getChildAt(3).findViewById(R.id.txt_lib_name)).getText().toString());
        assertEquals("GPL 2.0", ((TextView) list.getChildAt(7).findViewById(R.id.txt_license_type)).getText().toString());

        list.getChildAt(3).performClick();
        // The tap starts an ACTION_VIEW intent whose data is the project page of the fourth row's
        // library.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://github.com/google/gson", opened.getDataString());
    }
}
