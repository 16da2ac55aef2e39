package com.ixmelia.limusic;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ixmelia.limusic.databinding.ActivityAboutBinding;
import com.ixmelia.limusic.databinding.ActivityAppearanceSettingsBinding;
import com.ixmelia.limusic.databinding.ActivityChangelogBinding;
import com.ixmelia.limusic.databinding.ActivityCheckUpdateBinding;
import com.ixmelia.limusic.databinding.ActivityNotificationHistoryBinding;
import com.ixmelia.limusic.databinding.DialogNotificationBinding;
import com.ixmelia.limusic.databinding.ItemNotificationHistoryBinding;
import com.ixmelia.limusic.databinding.ItemNotificationSectionHeaderBinding;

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
        assertNotNull(ActivityAboutBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityNotificationHistoryBinding.inflate(inflater).getRoot());
        assertNotNull(ItemNotificationHistoryBinding.inflate(inflater).getRoot());
        assertNotNull(ItemNotificationSectionHeaderBinding.inflate(inflater).getRoot());
        assertNotNull(DialogNotificationBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityCheckUpdateBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityChangelogBinding.inflate(inflater).getRoot());
    }
}
