package com.mileria.skplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.mileria.skplayer.DeviceLibrary;
import com.mileria.skplayer.utils.PreferencesUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mileria.skplayer.R;

@RunWith(RobolectricTestRunner.class)
public class InAppBillingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DeviceLibrary.install();
    }

    @After
    public void tearDown() {
        BillingClient.setFlowResponse(1);
    }

    private Button buy() {
        return Robolectric.buildActivity(InAppBillingActivity.class).setup().get().findViewById(R.id.buybtn);
    }

    private void assertPremium(Button button) {
        assertTrue(PreferencesUtility.isAdFree());
        assertEquals("Purchased", button.getText().toString());
        assertFalse(button.isEnabled());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(app.getString(R.string.remove_ads_key), false));
        assertTrue(app.getSharedPreferences("myPref", 0).getBoolean("inapp_ad_removal", false));
    }

    @Test
    public void buyLeavesAdsUnlessPaid() {
        Button button = buy();
        assertTrue(button.isEnabled());

        button.performClick();
        assertFalse(PreferencesUtility.isAdFree());
        assertTrue(button.isEnabled());

        BillingClient.setFlowResponse(0);
        button.performClick();
        assertPremium(button);
    }

    @Test
    public void alreadyOwnedUnlocksAndReopeningShowsPurchased() {
        BillingClient.setFlowResponse(7);
        buy().performClick();

        assertPremium(buy());
    }
}
