/*
 * Base activity that keeps a connection to the music playback service, passes playback broadcasts
 * on to registered playlist listeners, and handles the shared options menu, where search and
 * settings can be gated behind an interstitial ad. onCreate binds the service and builds the ad
 * request and the broadcast receiver. onStart registers the receiver and onStop unregisters it, so
 * broadcasts arrive only while the activity is started. The receiver and the service callbacks
 * call onPlaylistChanged, onMetaChanged or onRefresh on this activity, and each of these forwards
 * the call to every non-null listener added through addListener. MusicPlayer.service is static, so
 * every activity sees the same connection, set on connect and cleared on disconnect.
 */
package com.mileria.skplayer.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mileria.skplayer.ISKService;
import com.mileria.skplayer.MusicPlayer;
import com.mileria.skplayer.listeners.OnPlaylistChangedListener;
import com.mileria.skplayer.utils.EqualizerUtils;
import com.mileria.skplayer.utils.NavigationUtils;
import com.mileria.skplayer.utils.PreferencesUtility;
import com.mileria.skplayer.utils.ThemeHelper;

import d.b.b.b.b.e_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mileria.skplayer.R;

public class BaseActivity extends d.a.a.b_2 implements ServiceConnection, OnPlaylistChangedListener {
    /**
     * Stays false unless the check in onCreate returns 0, and also stays false if that check
     * throws.
     */
    public boolean playServicesAvailable;
    /**
     * Kept in the order added with no duplicate check, so a listener added twice gets every
     * callback twice; onDestroy empties it.
     */
    private final ArrayList<OnPlaylistChangedListener> listeners = new ArrayList<>();
    private AdRequest adRequest;
    private InterstitialAd interstitialAd;
    private ActivityReceiver receiver;
    /**
     * Token returned by bindToService and needed to unbind; set back to null once unbound in
     * onDestroy.
     */
    private MusicPlayer.ServiceToken serviceBinder;

    public BaseActivity() {
        this.playServicesAvailable = false;
    }

    @Override
    public String P() {
        return ThemeHelper.getThemeKey(this);
    }

    public void addListener(OnPlaylistChangedListener listener) {
        // Adding the activity itself would make onPlaylistChanged and the other fan-out methods
        // call themselves forever, so subclasses must override instead; a null listener is
        // silently skipped.
        if (listener == this) {
            throw new UnsupportedOperationException("Override the method, don't add a listener");
        }
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void onPlaylistChanged() {
        for (OnPlaylistChangedListener listener : this.listeners) {
            if (listener != null) {
                listener.onPlaylistChanged();
            }
        }
    }

    @Override
    public void onMetaChanged() {
        for (OnPlaylistChangedListener listener : this.listeners) {
            if (listener != null) {
                listener.onMetaChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        for (OnPlaylistChangedListener listener : this.listeners) {
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first bind happens here; onResume binds again only if the shared service is still
        // null at that point.
        this.serviceBinder = MusicPlayer.bindToService(this, this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Built once and reused to load the next ad after each one shown from the menu.
        adRequest = new AdRequest.Builder().d();
        interstitialAd.loadAd(adRequest);

        // Created here but registered only in onStart; it holds this activity weakly.
        this.receiver = new ActivityReceiver(this);
        // Makes the hardware volume keys change the music stream on this screen.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Any exception from the check is swallowed, which leaves playServicesAvailable false.
        try {
            // 0 means Google Play services are available
            int resultCode = e_2.m().g(this);
            this.playServicesAvailable = (resultCode == 0);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Drops the equalizer entry when EqualizerUtils reports that none is available, so
        // onOptionsItemSelected never sees that id from this menu.
        if (!EqualizerUtils.hasEqualizer(this)) {
            menu.removeItem(R.id.action_equalizer);
        }
        d.a.a.a_2.h(this, P(), menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unbinds only if still bound, and clears the token so a second call does nothing.
        if (this.serviceBinder != null) {
            MusicPlayer.unbindFromService(this.serviceBinder);
            this.serviceBinder = null;
        }
        // onStop normally has already unregistered the receiver, so this call can throw; the catch
        // ignores that.
        try {
            unregisterReceiver(this.receiver);
        } catch (Throwable e) {
        }
        this.listeners.clear();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Read on every click, so buying ad removal takes effect on the next menu tap.
        boolean ad_free = PreferencesUtility.isAdFree();
        // Search and settings show a loaded interstitial first unless ads were removed
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            case android.R.id.home:
                // The toolbar home button behaves like the back key.
                super.onBackPressed();
                return true;
            case R.id.action_search:
                // When the ad path is taken, navigation waits until the listener's callback runs,
                // and that callback also starts loading the next ad with the same request;
                // otherwise navigation happens at once.
                if (interstitialAd.b() && ad_free != true) {
                    interstitialAd.i();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void f() {
                            NavigationUtils.navigateToSearch(BaseActivity.this);
                            interstitialAd.loadAd(adRequest);
                        }
                    });
                } else {
                    NavigationUtils.navigateToSearch(this);
                }

                return true;
            case R.id.action_settings:
                // Same flow as search: the settings screen opens from the ad listener's callback,
                // or immediately when the ad path is skipped.
                if (interstitialAd.b() && ad_free != true) {
                    interstitialAd.i();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void f() {
                            NavigationUtils.navigateToSettings(BaseActivity.this);
                            interstitialAd.loadAd(adRequest);

                        }
                    });
                } else {
                    NavigationUtils.navigateToSettings(this);
                }
                return true;
            case R.id.action_shuffle:
                // shuffleAll runs 80 ms later through a Handler on this thread's looper instead of
                // inline, and the menu handler returns true at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MusicPlayer.shuffleAll(BaseActivity.this);
                    }
                }, 80L);
                return true;
            case R.id.action_equalizer:
                NavigationUtils.navigateToEqualizer(this);

                return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // A null shared service means there is no live connection, so binding again here replaces
        // the token; onMetaChanged still runs straight away even before the connection arrives.
        if (MusicPlayer.service == null) {
            this.serviceBinder = MusicPlayer.bindToService(this, this);
        }
        onMetaChanged();
        super.onResume();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Stored in the static field so MusicPlayer calls from any activity use this binder.
        MusicPlayer.service = ISKService.Stub.asInterface(binder);
        onMetaChanged();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After this onResume will bind again.
        MusicPlayer.service = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Five actions are registered, but the receiver's switch has no case for playstatechanged,
        // so that broadcast is ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mileria.skplayer.playstatechanged");
        filter.addAction("com.mileria.skplayer.metachanged");
        filter.addAction("com.mileria.skplayer.refresh");
        filter.addAction("com.mileria.skplayer.playlistchanged");
        filter.addAction("com.mileria.skplayer.trackerror");
        registerReceiver(this.receiver, filter);
    }

    @Override
    protected void onStop() {
        unregisterReceiver(this.receiver);
        super.onStop();
    }

    /**
     * Turns playback broadcasts into calls on the activity; the weak reference keeps it from
     * holding a destroyed activity alive.
     */
    private static final class ActivityReceiver extends BroadcastReceiver {
        private final WeakReference<BaseActivity> activityRef;

        public ActivityReceiver(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BaseActivity activity = this.activityRef.get();
            // If the activity has already been collected, the broadcast is dropped.
            if (activity == null) {
                return;
            }
            // Map the broadcast action to the callback that handles it
            switch (action) {
                case "com.mileria.skplayer.playlistchanged":
                    activity.onPlaylistChanged();
                    break;
                case "com.mileria.skplayer.trackerror":
                    // Shows a short error toast that names the track from the trackname extra.
                    Toast.makeText(activity, context.getString(R.string.error_playing_track, intent.getStringExtra("trackname")), Toast.LENGTH_SHORT).show();
                    break;
                case "com.mileria.skplayer.refresh":
                    activity.onRefresh();
                    break;
                case "com.mileria.skplayer.metachanged":
                    activity.onMetaChanged();
                    break;
            }
        }
    }
}
