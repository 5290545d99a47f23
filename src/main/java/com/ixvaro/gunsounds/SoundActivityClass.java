/*
 * Steps through a fixed list of 23 guns, showing each one's picture and name and playing its
 * sound, with next and back buttons to move between them. Three parallel arrays share one index:
 * entry i of the names, drawables and raw sounds belong to the same gun. A banner ad loads on
 * start. An interstitial ad is requested and shown when the next button reaches position 3 or the
 * back button reaches position 15. One MediaPlayer is kept in mp and is replaced on every move.
 */
package com.ixvaro.gunsounds;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SoundActivityClass extends AppCompatActivity {
    Button next_btn, back_btn;
    TextView nametv;
    MediaPlayer mp;
    ImageView iv;
    /**
     * Index of the shown gun in namearray. It changes in step with currentimageindex, so the two
     * always hold the same value.
     */
    int position = 0;
    InterstitialAd mInterstitialAd;
    /**
     * Index into IMAGE_IDS and rawIds; it mirrors position.
     */
    int currentimageindex = 0;
    /**
     * The three arrays must keep the same length and order, because one index reads all of them.
     */
    String[] namearray={"Ak 47","Aug Bar Single","ACR","F 200","Fn Fal","Famas","Intervension","LSW Single Rapid Reload","M 16"
            ,"M 240 Single","Mg4 Rapid Fire","Minuiz Single Fire","MP 5K","P90 Fire","RPD Single Reload","Scar H","Shot Gun","Tar 21","UMP 5K","Vector Single","Wa 20000","M4 A1","M14 Single Fire"};
    private int[] IMAGE_IDS = {

            R.drawable.ak47,R.drawable.aug_hbar,R.drawable.acr,R.drawable.f2000,R.drawable.fal,R.drawable.famas,R.drawable.intervention
            ,R.drawable.al86_lsw,R.drawable.m16a4,R.drawable.m240,R.drawable.mg4,R.drawable.mini_uzi,R.drawable.mp5k,R.drawable.p90
            ,R.drawable.rpd,R.drawable.scarh,R.drawable.shotgun,R.drawable.tar_21,R.drawable.ump5k,R.drawable.vector,R.drawable.wa2000,R.drawable.m4a1,R.drawable.m14_m21,};

    private int [] rawIds ={

            R.raw.ak47 ,R.raw.aughbarsingle,R.raw.acr,R.raw.f2000,R.raw.fn_fal,R.raw.famas,R.raw.intervention_rapidfire,R.raw.l86lswsinglerapidreload
            ,R.raw.m16a4,R.raw.m240singlefire,R.raw.mg4rapidfire,R.raw.miniuzisinglefire,R.raw.mp5k,R.raw.p90rapidfire,R.raw.rpdsinglerapidreload
            ,R.raw.scar_h,R.raw.shotgun,R.raw.tar_21,R.raw.ump5k,R.raw.vectorsinglereload,R.raw.wa2000_singlefire,R.raw.m4a1,R.raw.m14_signle_fire
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_class);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        next_btn = findViewById(R.id.netbtn);
        back_btn = findViewById(R.id.backbtn);
        iv = findViewById(R.id.imageView);
        iv.setImageResource(IMAGE_IDS[position]);
        nametv = findViewById(R.id.nametv);

        // Starts playing the first gun's sound as soon as the screen opens.
        mp = MediaPlayer.create(getBaseContext(), rawIds[currentimageindex]);
        mp.start();
        nametv.setText(namearray[position]);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // At the last index (22) the next button hides itself, and the length check below
              // then stops any further step.
              if (position>=22){
                  findViewById(R.id.netbtn).setVisibility(View.INVISIBLE);
                  findViewById(R.id.backbtn ).setVisibility(View.VISIBLE);
              }
                // This guard keeps currentimageindex+1 inside the arrays. For example, at index 21
                // one click moves to 22, and a click at 22 does nothing beyond hiding the button.
                if (IMAGE_IDS.length > currentimageindex+1) {
                    findViewById(R.id.backbtn ).setVisibility(View.VISIBLE);

                    // Stops and releases the current player before mp is pointed at a new one, so two
                    // sounds don't play at once and no player is left behind.
                    mp.stop();
                    mp.release();
                    // The picture and name are read at the +1 indexes before the counters are
                    // increased, so both show the new gun.
                    iv.setImageResource(IMAGE_IDS[currentimageindex+1]);
                    nametv.setText(namearray[position+1]);
                    currentimageindex++;
                    position++;
                    // A new player is created for the sound at the new index, because the old one
                    // was released above.
                    mp = MediaPlayer.create(getBaseContext(),  rawIds[currentimageindex]);
                    mp.start();
                    // The interstitial is set up only when a next click lands exactly on position
                    // 3.
                    if (position==3) {
                        mInterstitialAd = new InterstitialAd(SoundActivityClass.this);
                        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intertitial_ad_unit_id));
                        requestNewInterstitial();
                        mInterstitialAd.setAdListener(new AdListener() {
                                                          @Override
                                                          public void onAdClosed() {
                                                              requestNewInterstitial();
                                                          }
                                                      }
                        );
                        // Once the ad requested above has loaded, this listener shows it.
                        mInterstitialAd.setAdListener(new AdListener() {
                                                          @Override
                                                          public void onAdLoaded() {
                                                              displayInterstitial();
                                                          }
                                                      });
                    }
                }
            }
        });
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At position 0 there is no earlier gun, so the back button hides and next stays
                // visible.
                if(position<=0)
                {findViewById(R.id.netbtn).setVisibility(View.VISIBLE);
                    findViewById(R.id.backbtn ).setVisibility(View.INVISIBLE);
                }

                    // This guard stops the index from going below 0. At index 1, a click goes back
                    // to index 0.
                    if(currentimageindex>=1){
                        findViewById(R.id.netbtn).setVisibility(View.VISIBLE);
                        // position is decreased first, so namearray[position] already names the
                        // previous gun, matching IMAGE_IDS[currentimageindex-1].
                        position--;
                    mp.stop();
                    mp.release();
                    iv.setImageResource(IMAGE_IDS[currentimageindex-1]);
                       nametv.setText(namearray[position]);
                    currentimageindex--;
                    mp = MediaPlayer.create(getBaseContext(), rawIds[currentimageindex]);
                    mp.start();
                        // A back click that lands on position 15 requests and shows an
                        // interstitial in the same way as the next button at 3.
                        if (position == 15) {
                            mInterstitialAd = new InterstitialAd(SoundActivityClass.this);
                            mInterstitialAd.setAdUnitId(getResources().getString(R.string.intertitial_ad_unit_id));
                            requestNewInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                                              @Override
                                                              public void onAdClosed() {
                                                                  requestNewInterstitial();
                                                              }
                                                          }
                            );
                            mInterstitialAd.setAdListener(new AdListener() {
                                                              @Override
                                                              public void onAdLoaded() {
                                                                  displayInterstitial();
                                                              }
                                                          });
                        }
                }



            }
        });

    }

    @Override
    protected void onDestroy() {
        // Frees the player that is playing when the activity is destroyed.
        mp.release();
        super.onDestroy();
    }

    /**
     * Called from the load listener. The isLoaded check means show is only called on an ad that
     * has loaded.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Starts an asynchronous load with a default request on the current mInterstitialAd, so that
     * field must be set before this call.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
