/*
 * Drives SoundActivityClass under Robolectric and checks its gun carousel: the shown index, name,
 * picture and sound, how next and back step and hide at the two ends, and when an interstitial
 * dialog appears. Each test starts from a fresh activity built with setup(), so it is already
 * created, started and resumed. All taps go through tap(), and every check of the shown gun goes
 * through assertShows, which reads the activity's position, nametv, iv and mp fields directly, so
 * those must stay reachable from this package.
 */
package com.ixvaro.gunsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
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
        // The launch intent comes from the package manager, so these tests depend on the
        // manifest's launcher entry; the first test checks that it names SoundActivityClass.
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

    @Test
    public void nextStepsToTheLastGunWhereATapOnlyHidesNext() {
        // Here index is the gun reached after each tap, so 22 taps from gun 0 reach the last gun,
        // 22.
        for (int index = 1; index <= 22; index++) {
            MediaPlayer before = activity.mp;
            tap(R.id.netbtn);
            // END means the previous player was released, not just stopped, before the next one
            // was made.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            assertEquals(View.VISIBLE, visibility(R.id.backbtn));
            assertEquals(View.VISIBLE, visibility(R.id.netbtn));
            if (index == 7) assertShows(7, "LSW Single Rapid Reload", R.drawable.al86_lsw, R.raw.l86lswsinglerapidreload);
            if (index == 10) assertShows(10, "Mg4 Rapid Fire", R.drawable.mg4, R.raw.mg4rapidfire);
            if (index == 12) assertShows(12, "MP 5K", R.drawable.mp5k, R.raw.mp5k);
        }
        // At the last gun one more tap must keep the same player and position and only hide next.
        MediaPlayer last = activity.mp;
        tap(R.id.netbtn);
        assertEquals(View.INVISIBLE, visibility(R.id.netbtn));
        assertEquals(View.VISIBLE, visibility(R.id.backbtn));
        assertSame(last, activity.mp);
        assertShows(22, "M14 Single Fire", R.drawable.m14_m21, R.raw.m14_signle_fire);
    }

    @Test
    public void backStepsBackToTheFirstGunWhereATapOnlyHidesBack() {
        tap(R.id.netbtn);
        tap(R.id.netbtn);
        MediaPlayer before = activity.mp;
        tap(R.id.backbtn);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertShows(1, "Aug Bar Single", R.drawable.aug_hbar, R.raw.aughbarsingle);
        tap(R.id.backbtn);
        // Two back taps from gun 2 reach gun 0, so this player must survive the tap that follows.
        MediaPlayer first = activity.mp;
        tap(R.id.backbtn);
        assertEquals(View.INVISIBLE, visibility(R.id.backbtn));
        assertEquals(View.VISIBLE, visibility(R.id.netbtn));
        assertSame(first, activity.mp);
        assertShows(0, "Ak 47", R.drawable.ak47, R.raw.ak47);
    }

    @Test
    public void interstitialShowsOnArrivingForwardAt3AndBackAt15Only() {
        tap(R.id.netbtn);
        tap(R.id.netbtn);
        // Arriving at guns 1 and 2 must show no dialog; arriving forward at 3 shows the first.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        tap(R.id.netbtn);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        // The stub puts the ad unit id in the dialog's message, so this checks that the activity
        // used the interstitial string resource.
        assertEquals(activity.getString(R.string.intertitial_ad_unit_id), shadowOf(ad).getMessage().toString());
        ad.dismiss();
        // These taps leave the activity on gun 16 and pass 15 going forward, which must not add a
        // dialog.
        for (int index = 4; index <= 16; index++) tap(R.id.netbtn);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Stepping back from 16 arrives at 15, which must show the second dialog.
        tap(R.id.backbtn);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling runs work posted to the main thread, such as the stub interstitial's load
        // callback, before the asserts look.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void assertShows(int index, String name, int picture, int sound) {
        assertEquals(index, activity.position);
        assertEquals(name, activity.nametv.getText().toString());
        // Robolectric records which resource a drawable was made from, so the picture is compared
        // by its id.
        assertEquals(picture, shadowOf(activity.iv.getDrawable()).getCreatedFromResId());
        assertEquals(sound, shadowOf(activity.mp).getSourceResId());
        // A shown gun must already be playing; the media info set up for every source is what lets
        // the shadow player start.
        assertTrue(activity.mp.isPlaying());
    }
}
