package com.ixmelia.limusic;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ixmelia.limusic.databinding.ActivityAppearanceSettingsBinding;
import com.ixmelia.limusic.databinding.ActivityLibrarySyncBinding;
import com.ixmelia.limusic.databinding.ActivityListenReportSettingsBinding;
import com.ixmelia.limusic.databinding.ActivityNavidromeSettingsBinding;
import com.ixmelia.limusic.databinding.ActivitySyncSettingsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each layout that the project ships and that has a binding class inflates through that class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void shippedLayoutsBindThroughTheirBindingClasses() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_LiMusic));
        assertNotNull(ActivityAppearanceSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityLibrarySyncBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityListenReportSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityNavidromeSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivitySyncSettingsBinding.inflate(inflater).getRoot());
    }
}
