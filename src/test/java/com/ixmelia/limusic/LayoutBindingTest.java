/*
 * Smoke test that inflates each listed layout through its generated view binding class under the
 * app theme, and checks that a view comes back. Any inflation failure, such as a theme attribute
 * that cannot resolve or a view constructor that throws, surfaces here as an exception and fails
 * the test.
 */
package com.ixmelia.limusic;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ixmelia.limusic.databinding.ActivityAboutBinding;
import com.ixmelia.limusic.databinding.ActivityAppearanceSettingsBinding;
import com.ixmelia.limusic.databinding.DialogLegalConsentBinding;
import com.ixmelia.limusic.databinding.ActivityAudioProcessingSettingsBinding;
import com.ixmelia.limusic.databinding.ActivityCustomLyricsUrlBinding;
import com.ixmelia.limusic.databinding.ActivityLegalDocumentBinding;
import com.ixmelia.limusic.databinding.ActivityLyricsSettingsBinding;
import com.ixmelia.limusic.databinding.ActivityOpensourceLicensesBinding;
import com.ixmelia.limusic.databinding.ActivityPerformanceSettingsBinding;
import com.ixmelia.limusic.databinding.ActivityProgressRateSettingsBinding;
import com.ixmelia.limusic.databinding.ActivityTranscodingInfoBinding;
import com.ixmelia.limusic.databinding.ActivityVisualizerSettingsBinding;
import com.ixmelia.limusic.databinding.ActivityVisualizerStyleBinding;
import com.ixmelia.limusic.databinding.ItemOpensourceLicenseBinding;
import com.ixmelia.limusic.databinding.SpinnerDropdownItemBinding;
import com.ixmelia.limusic.databinding.SpinnerItemBinding;
import com.ixmelia.limusic.databinding.ActivityLocalMusicBinding;
import com.ixmelia.limusic.databinding.ActivityLocalMusicSettingsBinding;
import com.ixmelia.limusic.databinding.ItemCustomFolderBinding;
import com.ixmelia.limusic.databinding.ItemSongBinding;
import com.ixmelia.limusic.databinding.ActivityLibrarySyncBinding;
import com.ixmelia.limusic.databinding.ActivityListenReportSettingsBinding;
import com.ixmelia.limusic.databinding.ActivityNavidromeSettingsBinding;
import com.ixmelia.limusic.databinding.ActivitySyncSettingsBinding;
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
        // Inflation uses the app theme, so layout attributes that refer to theme values resolve as
        // they do inside the activities.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_LiMusic));
        // The single-argument inflate attaches to no parent, so each layout is inflated detached
        // and getRoot returns its top view.
        assertNotNull(ActivityAppearanceSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(DialogLegalConsentBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityAudioProcessingSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityCustomLyricsUrlBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityLegalDocumentBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityLyricsSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityOpensourceLicensesBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityPerformanceSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityProgressRateSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityTranscodingInfoBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityVisualizerSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityVisualizerStyleBinding.inflate(inflater).getRoot());
        assertNotNull(ItemOpensourceLicenseBinding.inflate(inflater).getRoot());
        assertNotNull(SpinnerDropdownItemBinding.inflate(inflater).getRoot());
        assertNotNull(SpinnerItemBinding.inflate(inflater).getRoot());
        // Instead of the root, this line reaches through the nested binding of an included layout.
        // It therefore also checks that letterIndexPanel contains a view with id letterContainer.
        assertNotNull(ActivityLocalMusicBinding.inflate(inflater).letterIndexPanel.letterContainer);
        assertNotNull(ActivityLocalMusicSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ItemSongBinding.inflate(inflater).getRoot());
        assertNotNull(ItemCustomFolderBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityLibrarySyncBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityListenReportSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityNavidromeSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivitySyncSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityAboutBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityNotificationHistoryBinding.inflate(inflater).getRoot());
        assertNotNull(ItemNotificationHistoryBinding.inflate(inflater).getRoot());
        assertNotNull(ItemNotificationSectionHeaderBinding.inflate(inflater).getRoot());
        assertNotNull(DialogNotificationBinding.inflate(inflater).getRoot());
        // The update and changelog screens tested elsewhere are inflated here too, so their layout
        // errors show up without a server.
        assertNotNull(ActivityCheckUpdateBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityChangelogBinding.inflate(inflater).getRoot());
    }
}
