/*
 * Sells the ad-removal in-app product through the Play Billing library and records ownership.
 * onCreate first reads a flag in the private myPref file; if it is set the buy button just shows
 * as purchased and billing never starts. Otherwise startBillingConnection builds a BillingClient
 * with this activity as the purchase listener, and when setup succeeds queryProducts fetches
 * details for skuList and wires the buy button to launch the billing flow. onPurchasesUpdated
 * receives the outcome and, for a finished or already-owned purchase, stores the ad-free flag in
 * the default preferences, in PreferencesUtility and in myPref, then disables the button.
 */
package com.mileria.skplayer.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.mileria.skplayer.utils.PreferencesUtility;

import java.util.ArrayList;
import java.util.List;

import mileria.skplayer.R;

public class InAppBillingActivity extends BaseActivity implements PurchasesUpdatedListener, d.a.a.p.a_2 {

    private BillingClient billingClient;
    /**
     * Raw list of product ids for the details query; onCreate adds the single ad-removal id.
     */
    private List skuList = new ArrayList<>();
    private SkuDetails removeAdsPurchase;
    private Button buyButton;
    /**
     * Default shared preferences, assigned in onCreate before billing starts, because both
     * purchase handlers write through it.
     */
    private SharedPreferences prefs;


    /**
     * Returns false when the file or key has never been written.
     */
    private Boolean readBooleanPref(Context context, String fName, String key) {
        SharedPreferences settings = context.getSharedPreferences(fName, Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

    private void handlePurchase(Purchase purchase) {
        // Only a purchase whose c() value equals the ad-removal id is recorded; any other purchase
        // is ignored.
        if (purchase.c().equals("inapp_ad_removal")) {

            SharedPreferences.Editor editor = prefs.edit();
            // The flag goes to three stores: onCreate reads the myPref copy on the next launch,
            // and BaseActivity's menu reads PreferencesUtility.
            editor.putBoolean(getResources().getString(R.string.remove_ads_key), true);
            editor.apply();
            PreferencesUtility.setAdFree(true);
            savePrefBoolean(this, "myPref", "inapp_ad_removal", true);
            Toast.makeText(this, "Purchase done. you are now a premium member.", Toast.LENGTH_SHORT).show();
            buyButton.setText(getResources().getString(R.string.purchased));
            buyButton.setEnabled(false);
        }
    }

    private void queryProducts() {
        // Reached only from the setup callback after a zero result; the else branch only shows a
        // toast.
        if (billingClient.a()) {
            Toast.makeText(this, "billingclient ready", Toast.LENGTH_SHORT).show();
            SkuDetailsParams.Builder builder = SkuDetailsParams.c();
            builder.setSkusList(skuList).setType("inapp");
            SkuDetailsParams params = builder.a();
            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                    // Anything other than a zero code, or an empty list, leaves the button as the
                    // layout set it.
                    if (billingResult.a() == 0) {

                        if (!list.isEmpty()) {
                            // Each detail replaces the button's click listener whatever its id, so
                            // the last entry wins: with details A then B, a click buys B.
                            for (SkuDetails sku : list) {
                                if ("inapp_ad_removal".equals(sku.a())) {
                                    removeAdsPurchase = sku;
                                }
                                buyButton.setEnabled(true);
                                buyButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Flow parameters are built fresh on each click from the
                                        // detail captured by this listener.
                                        BillingFlowParams.Builder flowBuilder = BillingFlowParams.e();
                                        flowBuilder.setSkuDetails(sku);
                                        BillingFlowParams flowParams = flowBuilder.a();
                                        billingClient.launchBillingFlow(InAppBillingActivity.this, flowParams);
                                    }
                                });

                            }
                        }
                    }
                }
            });
        } else {
            Toast.makeText(this, "billingclient not ready", Toast.LENGTH_SHORT).show();
        }
    }

    private void savePrefBoolean(Context context, String fName, String key, Boolean value) {
        SharedPreferences settings = context.getSharedPreferences(fName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, unlike the apply calls used for the default preferences.
        editor.commit();
    }

    private void startBillingConnection() {

        BillingClient.Builder newbuilder = BillingClient.newBuilder(this);
        newbuilder.b();
        newbuilder.setListener(this);
        billingClient = newbuilder.a();

        // Connection is asynchronous; products are queried only when setup reports a zero code.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.a() == 0) {
                    queryProducts();
                }
            }

            @Override
            public void b() {

            }
        });
    }

    @Override
    public int r() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false) ? R.style.AppTheme_FullScreen_Dark :
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean("black_theme", false) ? R.style.AppTheme_FullScreen_Black : R.style.AppTheme_FullScreen_Light;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // With code 0 but a null purchase list, neither 1 nor 7 matches, so the case ends in the
        // final log branch.
        if (billingResult.a() == 0
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.a() == 1) {
            // The user canceled the purchase flow.
            Log.d("InAppBilling", "User Canceled " + billingResult.a());
        } else if (billingResult.a() == 7) {
            // The item is already owned, so unlock it as purchased.

            prefs.edit().putBoolean(getResources().getString(R.string.remove_ads_key), true).apply();
            // Records the same three flags as handlePurchase, but shows no toast.
            PreferencesUtility.setAdFree(true);
            savePrefBoolean(this, "myPref", "inapp_ad_removal", true);

            buyButton.setText(getResources().getString(R.string.purchased));
            buyButton.setEnabled(false);
        } else {
            // Handle any other error codes.
            Log.d("InAppBilling", "Other code " + billingResult.a());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_in_app_billing);
        Toolbar toolbar = findViewById(R.id.toolbar);
        M(toolbar);

        androidx.appcompat.app.ActionBar actionBar = G();
        actionBar.s(true);
        actionBar.w(R.string.in_app_purchase);

        buyButton = findViewById(R.id.buybtn);
        // Added on each onCreate; a recreated activity is a new instance, so the id is not
        // duplicated.
        skuList.add("inapp_ad_removal");


        // Must be assigned before startBillingConnection, because purchase callbacks write to it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // When the cached flag is set, billingClient is never built and stays null for this
        // instance.
        if (readBooleanPref(this, "myPref", "inapp_ad_removal")) {
            Toast.makeText(InAppBillingActivity.this, "you are a premium user", Toast.LENGTH_SHORT).show();
            buyButton.setText(getResources().getString(R.string.purchased));
            buyButton.setEnabled(false);
        } else {
            startBillingConnection();
        }

    }
}
