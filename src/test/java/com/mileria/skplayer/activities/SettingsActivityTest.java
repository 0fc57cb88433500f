package com.mileria.skplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import com.mileria.skplayer.DeviceLibrary;
import com.mileria.skplayer.utils.PreferencesUtility;
import com.mileria.skplayer.utils.ThemeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void switchingDarkThemeFlagsNowPlayingAndPurchaseOpensBilling() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceLibrary.install();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(android.R.id.list);
        assertFalse(PreferencesUtility.getInstance(app).didNowPlayingThemeChange());

        list.performItemClick(list.getChildAt(0), 0, 0);

        assertTrue(PreferencesUtility.getInstance(app).didNowPlayingThemeChange());
        assertEquals("dark", ThemeHelper.getThemeKey(app));
        list.performItemClick(list.getChildAt(2), 2, 0);
        assertEquals(InAppBillingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
