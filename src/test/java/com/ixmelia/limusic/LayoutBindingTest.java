package com.ixmelia.limusic;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ixmelia.limusic.databinding.ActivityAppearanceSettingsBinding;
import com.ixmelia.limusic.databinding.ActivityLocalMusicBinding;
import com.ixmelia.limusic.databinding.ActivityLocalMusicSettingsBinding;
import com.ixmelia.limusic.databinding.ItemCustomFolderBinding;
import com.ixmelia.limusic.databinding.ItemSongBinding;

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
        assertNotNull(ActivityLocalMusicBinding.inflate(inflater).letterIndexPanel.letterContainer);
        assertNotNull(ActivityLocalMusicSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ItemSongBinding.inflate(inflater).getRoot());
        assertNotNull(ItemCustomFolderBinding.inflate(inflater).getRoot());
    }
}
