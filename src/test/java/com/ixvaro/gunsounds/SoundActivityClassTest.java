package com.ixvaro.gunsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundActivityClassTest {
    private Intent launch;
    private SoundActivityClass activity;

    @Before
    public void launch() {
        // The host's part: Robolectric's media player knows no media, so every sound is made known.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Context context = RuntimeEnvironment.getApplication();
        launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        activity = Robolectric.buildActivity(SoundActivityClass.class, launch).setup().get();
    }

    @Test
    public void opensOnTheFirstGunWithItsSoundAndTheBanner() {
        assertEquals(SoundActivityClass.class.getName(), launch.getComponent().getClassName());
        assertShows(0, "Ak 47", R.drawable.ak47, R.raw.ak47);
        ViewGroup banner = activity.findViewById(R.id.adView);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    private void assertShows(int index, String name, int picture, int sound) {
        assertEquals(index, activity.position);
        assertEquals(name, activity.nametv.getText().toString());
        assertEquals(picture, shadowOf(activity.iv.getDrawable()).getCreatedFromResId());
        assertEquals(sound, shadowOf(activity.mp).getSourceResId());
        assertTrue(activity.mp.isPlaying());
    }
}
