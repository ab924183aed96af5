/*
 * Runs a belt screen where the user picks a head, body and leg coin, or a full set, from a popup
 * list, watches the coins animate into the belt, then presses scan to play a timed run of ring
 * images, logo images and sounds. Each coin button fills and shows the RecyclerView. A tap on an
 * item stores the index in selectChead, selectCbody, selectCLeg or selectLogo and schedules in and
 * out animations through myHandler. The status flags record which coins are in, and scanning is
 * enabled by check3Coin or insertAllCoin once all three are in. All sounds go through the one
 * mpSound field, and the completion of the final sound calls resetAll, which unlocks the buttons
 * and 12 seconds later tries an AdBuddiz ad, falling back to an interstitial.
 */
package velraria.henshinbelt.krooo;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import velraria.henshinbelt.krooo.adapter.AllRecyclerViewAdapter;
import velraria.henshinbelt.krooo.utils.ClickListener;
import velraria.henshinbelt.krooo.utils.DataCollection;
import velraria.henshinbelt.krooo.utils.GoogleAnalyticsRequest;
import velraria.henshinbelt.krooo.utils.MarginDecoration;
import velraria.henshinbelt.krooo.utils.ModelData;
import velraria.henshinbelt.krooo.utils.RecyclerTouchListener;

public class OooHenshinBeltActivity extends Activity {

    /**
     * Static list of every created instance: onCreate adds each one and onDestroy removes it, so
     * finishAll reaches every belt screen that has not been destroyed yet.
     */
    private static ArrayList<OooHenshinBeltActivity> activities = new ArrayList<>();
    /**
     * Holds the savedInstanceState given to onCreate; in this class it is only passed on to
     * super.onCreate.
     */
    Bundle bunSaved;

    /**
     * Lets other screens close every open belt screen; each finished instance later leaves the
     * list through onDestroy.
     */
    public static void finishAll() {
        for (Activity activity : activities)
            activity.finish();
    }

    /**
     * Cancels any running fade on the three coin views, so a back press or a reset does not leave
     * a fade half-played.
     */
    private void clearAnimationAll() {
        imCoLeg.clearAnimation();
        imCoBody.clearAnimation();
        imCoHead.clearAnimation();
    }

    /**
     * Does nothing when the player is null or is not playing; only a playing player is stopped,
     * released and dropped.
     */
    private void clearSound() {
        if (mpSound != null && mpSound.isPlaying()) {
            mpSound.stop();
            mpSound.release();
            mpSound = null;
        }
    }

    /**
     * A finished sound gives its player back. mpSound forgets it, so clearSound never touches a
     * released player.
     */
    private void releaseSound(MediaPlayer mp) {
        mp.release();
        // Clears the field only if it still points at this player; a newer sound started since
        // then must stay reachable through mpSound.
        if (mp == mpSound) {
            mpSound = null;
        }
    }

    /**
     * Plays the sound that waits for the scan press. The completion listener restarts the same
     * player, so it repeats until clearSound stops and releases it or onDestroy releases it. It is
     * started by check3Coin and by the last step of insertAllCoin.
     */
    private void soundWaitClick() {
        mpSound = new MediaPlayer();
        // raw sound resource by id
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131427380");
        // Any failure to load, prepare or start is swallowed, and the screen carries on without
        // this sound.
        try {
            mpSound.setDataSource(getApplicationContext(), uri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    // Restarting from the completion callback repeats the sound; this listener
                    // never releases the player.
                    mp.start();
                }
            });
            mpSound.start();
        } catch (Exception e) {
        }
    }

    /**
     * One-shot sound for the start of a scan; its player releases itself when it finishes.
     */
    private void soundScaningHenshin() {
        mpSound = new MediaPlayer();
        // raw sound resource by id
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131427377");
        try {
            mpSound.setDataSource(getApplicationContext(), uri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    releaseSound(mp);
                }
            });
            mpSound.start();
        } catch (Exception e) {
        }
    }


    @Override
    public void onBackPressed() {
        // Removes the pending ad step and the step held in myRunnable before anything else, so
        // neither runs after the list closes or the screen leaves.
        myHandlerAds.removeCallbacks(myRunnableAds);
        myHandler.removeCallbacks(myRunnable);
        // While the coin list is open, back only hides the list. Otherwise it stops the coin fades
        // and a playing sound and leaves with a slide to the right.
        if (statusHorActive) {
            gv.setVisibility(View.GONE);
            statusHorActive = false;
        } else {
            clearAnimationAll();
            clearSound();
            super.onBackPressed();
            // animation
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        bunSaved = savedInstanceState;

        super.onCreate(bunSaved);
        // Registered so finishAll can reach this instance.
        activities.add(this);

        // Initializes the Mobile Ads SDK with the app id from string resources before buildAds
        // requests the banner.
        MobileAds.initialize(this, getResources().getString(R.string.admob_id));

        // ===================================================================== uncaughtExceptionHandler
        Thread t = Thread.currentThread();
        // The default uncaught-exception handler is static, so this call sets it for every thread,
        // not only t. Each creation installs a new handler, and its constructor keeps the chain to
        // the handler before it.
        Thread.UncaughtExceptionHandler uncEH = new OooHenshinBeltActivity.MyUncaughtExceptionHandler();
        t.setDefaultUncaughtExceptionHandler(uncEH);
        // =====================================================================

        setContentView(R.layout.activity_ooo);

        // Allows the interstitial fallback on this screen; displayInterstitial clears it after the
        // first interstitial is shown.
        statusInterstitial = true;

        //Find View & inflate resource

        btnChead = (ImageView) findViewById(R.id.btn_coin_head);
        btnCbody = (ImageView) findViewById(R.id.btn_coin_body);
        btnCleg = (ImageView) findViewById(R.id.btn_coin_leg);
        btnLhenshin = (ImageView) findViewById(R.id.btn_logo_henshin);
        btnScaning = (ImageView) findViewById(R.id.btn_scaning);
        // gv
        gv = (RecyclerView) findViewById(R.id.recyclerview);
        // The list stays hidden until one of the four coin buttons opens it.
        gv.setVisibility(View.GONE);
        // MarginDecoration spaces the items of the coin list.
        gv.addItemDecoration(new MarginDecoration(this));
        modelList = new ArrayList<>();
        // Starts with an empty adapter; every buildList method later replaces both the list and
        // the adapter before attaching it.
        adap = new AllRecyclerViewAdapter(modelList);


        imScan = (ImageView) findViewById(R.id.im_scan);
        // The scan ring appears only during showScaning.
        imScan.setVisibility(View.GONE);

        // logo img
        imLgLeg = (ImageView) findViewById(R.id.im_logo_leg);
        // Logo and ring images stay hidden until a scan reveals them one by one.
        imLgLeg.setVisibility(View.GONE);
        imLgBody = (ImageView) findViewById(R.id.im_logo_body);
        imLgBody.setVisibility(View.GONE);
        imLgHead = (ImageView) findViewById(R.id.im_logo_head);
        imLgHead.setVisibility(View.GONE);

        // Ling img
        imLiLeg = (ImageView) findViewById(R.id.im_ling_leg);
        imLiLeg.setVisibility(View.GONE);
        imLiBody = (ImageView) findViewById(R.id.im_ling_body);
        imLiBody.setVisibility(View.GONE);
        imLiHead = (ImageView) findViewById(R.id.im_ling_head);
        imLiHead.setVisibility(View.GONE);


        //coin
        imBelt = (ImageView) findViewById(R.id.im_belt);

        imCoLeg = (ImageView) findViewById(R.id.im_coin_leg);
        // Coin views stay hidden until their first insert makes them visible.
        imCoLeg.setVisibility(View.GONE);
        imCoBody = (ImageView) findViewById(R.id.im_coin_body);
        imCoBody.setVisibility(View.GONE);
        imCoHead = (ImageView) findViewById(R.id.im_coin_head);
        imCoHead.setVisibility(View.GONE);

        // Six separate Animation instances, one per coin view and direction, so the three coins
        // can fade together without sharing one animation's start time.
        animFDH = AnimationUtils.loadAnimation(this, R.anim.fade_down_move);
        animFDB = AnimationUtils.loadAnimation(this, R.anim.fade_down_move);
        animFDL = AnimationUtils.loadAnimation(this, R.anim.fade_down_move);
        animFUH = AnimationUtils.loadAnimation(this, R.anim.fade_up_move);
        animFUB = AnimationUtils.loadAnimation(this, R.anim.fade_up_move);
        animFUL = AnimationUtils.loadAnimation(this, R.anim.fade_up_move);

        // Both listeners are empty, so no step waits for an animation to end; all sequencing runs
        // on fixed delays posted to myHandler.
        animFDH.setAnimationListener(fadeDownAnimList);
        animFDB.setAnimationListener(fadeDownAnimList);
        animFDL.setAnimationListener(fadeDownAnimList);
        animFUH.setAnimationListener(fadeUpAnimList);
        animFUB.setAnimationListener(fadeUpAnimList);
        animFUL.setAnimationListener(fadeUpAnimList);
        clearAnimationAll();
        //Allocated OnClickListener

        btnChead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusHorActive = true;
                myHandlerAds.removeCallbacks(myRunnableAds);
                selectListHenshin = 0;
                buildListHead();
                gv.setVisibility(View.VISIBLE);
            }
        });

        btnCbody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusHorActive = true;
                myHandlerAds.removeCallbacks(myRunnableAds);
                selectListHenshin = 1;
                buildListBody();
                gv.setVisibility(View.VISIBLE);
            }
        });

        btnCleg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusHorActive = true;
                myHandlerAds.removeCallbacks(myRunnableAds);
                selectListHenshin = 2;
                buildListLeg();
                gv.setVisibility(View.VISIBLE);
            }
        });

        btnLhenshin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusHorActive = true;
                myHandlerAds.removeCallbacks(myRunnableAds);
                selectListHenshin = 3;
                buildListLogo();
                gv.setVisibility(View.VISIBLE);
            }
        });

        // Scanning stays disabled until all three coins are in, through check3Coin or the last
        // step of insertAllCoin.
        btnScaning.setEnabled(false);
        btnScaning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the step held in myRunnable, for example a queued check3Coin, before the
                // scan run posts its own steps.
                myHandler.removeCallbacks(myRunnable);
                showScaning();
            }
        });

        // A tap closes the list and applies the tapped position to the slot chosen by
        // selectListHenshin. Row position equals the array index because every buildList method
        // adds items in array order.
        gv.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), gv, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                statusHorActive = false;
                gv.setVisibility(View.GONE);

                switch (selectListHenshin) {
                    case 0: //head
                        selectChead = position;
                        btnChead.setImageResource(DataCollection.imShowHead[selectChead]);
                        // Coming from a full set: the three set coins are pulled and the new head
                        // coin drops in 400 ms later. insertAllCoin had cleared statusIB and
                        // statusIL, so scanning stays off until body and leg are picked again.
                        if (statusLogo) {
                            statusLogo = false;
                            outAllCoin();
                            myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    insertHeadCoin();
                                }
                            };
                            myHandler.postDelayed(myRunnable, 400);
                        } else {
                            // If the lit images were up, the belt and coins go back to plain
                            // images and the waiting sound stops before the swap.
                            if (status3Coin) {
                                setBeltNormal();
                            }
                            // A head coin already in fades out first and the new one goes in after
                            // 400 ms; an empty slot takes the new coin at once.
                            if (statusIH) {
                                outHeadCoin();
                                myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        insertHeadCoin();
                                    }
                                };
                                myHandler.postDelayed(myRunnable, 400);
                            } else {
                                insertHeadCoin();
                            }
                        }

                        break;

                    case 1: //body
                        // Same steps as the head case, applied to the body slot and statusIB.
                        selectCbody = position;
                        btnCbody.setImageResource(DataCollection.imShowBody[selectCbody]);
                        if (statusLogo) {
                            statusLogo = false;
                            outAllCoin();
                            myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    insertBodyCoin();
                                }
                            };
                            myHandler.postDelayed(myRunnable, 400);
                        } else {
                            if (status3Coin) {
                                setBeltNormal();
                            }
                            if (statusIB) {
                                outBodyCoin();
                                myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        insertBodyCoin();
                                    }
                                };
                                myHandler.postDelayed(myRunnable, 400);
                            } else {
                                insertBodyCoin();
                            }
                        }

                        break;

                    case 2: //leg
                        // Same steps as the head case, applied to the leg slot and statusIL.
                        selectCLeg = position;
                        btnCleg.setImageResource(DataCollection.imShowLeg[selectCLeg]);
                        if (statusLogo) {
                            statusLogo = false;
                            outAllCoin();
                            myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    insertLegCoin();
                                }
                            };
                            myHandler.postDelayed(myRunnable, 400);
                        } else {
                            if (status3Coin) {
                                setBeltNormal();
                            }
                            if (statusIL) {
                                outLegCoin();
                                myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        insertLegCoin();
                                    }
                                };
                                myHandler.postDelayed(myRunnable, 400);
                            } else {
                                insertLegCoin();
                            }
                        }

                        break;

                    case 3: //henshin
                        // With statusLogo set, setBelt24, showScaning, showLogo and the sound
                        // methods read the full-set arrays by selectLogo instead of the per-slot
                        // indexes.
                        statusLogo = true;
                        selectLogo = position;
                        btnLhenshin.setImageResource(DataCollection.imShowHenshin[selectLogo]);
                        // A full set already inserted is pulled as a whole. Otherwise the
                        // singles' waiting sound stops, and each inserted single coin is redrawn
                        // with its plain image and pulled on its own.
                        if (statusInsertLogo) {
                            outAllCoin();
                        } else {
                            clearSound();

                            // effect coin out
                            imCoLeg.setImageResource(DataCollection.insertClegN[lastSelectCLeg]);
                            imCoBody.setImageResource(DataCollection.insertCbodyN[lastSelectCbody]);
                            imCoHead.setImageResource(DataCollection.insertCheadN[lastSelectChead]);
                            imBelt.setImageResource(R.drawable.belt_coin_n);

                            if (statusIB) {
                                outBodyCoin();
                            }
                            if (statusIH) {
                                outHeadCoin();
                            }
                            if (statusIL) {
                                outLegCoin();
                            }
                        }


                        //logo
                        myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                insertAllCoin();
                            }
                        };
                        // Whichever branch ran, the full set drops in 450 ms later.
                        myHandler.postDelayed(myRunnable, 450);

                        break;


                    default:
                        break;
                }

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));


        mpSound = new MediaPlayer();

        // Empty runnables give both fields a value before the first real step is posted; removing
        // them from the handlers removes nothing.
        myHandler = new Handler();
        myRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        myHandlerAds = new Handler();
        myRunnableAds = new Runnable() {
            @Override
            public void run() {
            }
        };

        buildAds();

        GoogleAnalyticsRequest.setRequestAnalytics(this, "OOO Belt");

        // The share row and the ringtone row open the share chooser and the ringtone screen.
        RelativeLayout rlShared = (RelativeLayout) findViewById(R.id.rl_shared);
        RelativeLayout rlRingTone = (RelativeLayout) findViewById(R.id.rl_ringtone);

        rlShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShare();
            }
        });
        rlRingTone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToRingtone();
            }
        });

    }

    /**
     * Builds a plain-text ACTION_SEND intent and wraps it in a chooser, so the user picks the
     * target app each time.
     */
    private void goToShare() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out ~ Kamen Rider OOO Henshin Belt ~  in http://studio.example");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "OOO Henshin Belt");
        startActivity(Intent.createChooser(sendIntent, "Share using"));
    }

    /**
     * Opens the ringtone screen with a slide to the left, the reverse of the right slide used when
     * leaving through back. overridePendingTransition must follow startActivity to apply to it.
     */
    private void goToRingtone() {
        Intent intent = new Intent(this, RingtoneActivity.class);
        startActivity(intent);
        // animation
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    /**
     * The banner stays GONE until an ad has loaded or opened, so an empty ad slot takes no layout
     * space.
     */
    private void buildAds() {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setVisibility(View.GONE);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Marks the head slot full and copies the index into lastSelectChead, so the plain image can
     * be redrawn after a later pick. It then shows the coin with its fade-down and the insert
     * sound, and 400 ms later checks whether all three slots are full.
     */
    private void insertHeadCoin() {
        statusIH = true;
        lastSelectChead = selectChead;
        // effect coin in
        imCoHead.setVisibility(View.VISIBLE);
        imCoHead.setImageResource(DataCollection.insertCheadN[selectChead]);
        imCoHead.startAnimation(animFDH);
        soundInsertCoin();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                check3Coin();
            }
        };
        myHandler.postDelayed(myRunnable, 400);
    }

    /**
     * Clears the flag and plays the fade-up only; the view stays VISIBLE and keeps its image.
     */
    private void outHeadCoin() {
        statusIH = false;
        // effect coin out
        imCoHead.startAnimation(animFUH);
    }

    /**
     * Body version of insertHeadCoin, using statusIB, lastSelectCbody and animFDB.
     */
    private void insertBodyCoin() {
        statusIB = true;
        lastSelectCbody = selectCbody;
        // effect coin in
        imCoBody.setVisibility(View.VISIBLE);
        imCoBody.setImageResource(DataCollection.insertCbodyN[selectCbody]);
        imCoBody.startAnimation(animFDB);
        soundInsertCoin();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                check3Coin();
            }
        };
        myHandler.postDelayed(myRunnable, 400);
    }

    /**
     * Body version of outHeadCoin.
     */
    private void outBodyCoin() {
        statusIB = false;
        // effect coin out
        imCoBody.startAnimation(animFUB);
    }

    /**
     * Leg version of insertHeadCoin, using statusIL, lastSelectCLeg and animFDL.
     */
    private void insertLegCoin() {
        statusIL = true;
        lastSelectCLeg = selectCLeg;
        // effect coin in
        imCoLeg.setVisibility(View.VISIBLE);
        imCoLeg.setImageResource(DataCollection.insertClegN[selectCLeg]);
        imCoLeg.startAnimation(animFDL);
        soundInsertCoin();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                check3Coin();
            }
        };
        myHandler.postDelayed(myRunnable, 400);
    }

    /**
     * Leg version of outHeadCoin.
     */
    private void outLegCoin() {
        statusIL = false;
        // effect coin out
        imCoLeg.startAnimation(animFUL);
    }

    /**
     * Runs 400 ms after each single insert. When the head, body and leg flags are all set, it
     * enables scanning, switches to the lit images and starts the repeating wait sound. With two
     * or fewer coins in, nothing changes.
     */
    private void check3Coin() {
        if (statusIB && statusIH && statusIL) {
            btnScaning.setEnabled(true);
            setBelt24();
            soundWaitClick();
        }
    }


    /**
     * Reverses setBelt24 for single coins: it stops the waiting sound and redraws the last
     * inserted coins and the belt with the plain images.
     */
    private void setBeltNormal() {
        clearSound();
        status3Coin = false;
        imCoLeg.setImageResource(DataCollection.insertClegN[lastSelectCLeg]);
        imCoBody.setImageResource(DataCollection.insertCbodyN[lastSelectCbody]);
        imCoHead.setImageResource(DataCollection.insertCheadN[lastSelectChead]);
        imBelt.setImageResource(R.drawable.belt_coin_n);
    }

    /**
     * status3Coin records that the lit images are up, so the next single pick calls setBeltNormal
     * first. With statusLogo set, all three images come from the full-set arrays at selectLogo;
     * otherwise each slot uses its own index.
     */
    private void setBelt24() {
        status3Coin = true;
        if (statusLogo) {
            imCoLeg.setImageResource(DataCollection.insertFullCL24[selectLogo]);
            imCoBody.setImageResource(DataCollection.insertFullCB24[selectLogo]);
            imCoHead.setImageResource(DataCollection.insertFullCH24[selectLogo]);
        } else {
            imCoLeg.setImageResource(DataCollection.insertCleg24[selectCLeg]);
            imCoBody.setImageResource(DataCollection.insertCbody24[selectCbody]);
            imCoHead.setImageResource(DataCollection.insertChead24[selectChead]);
        }
        imBelt.setImageResource(R.drawable.belt_coin_24);
    }

    /**
     * Pulls the full set: it stops the sound, disables scanning, and redraws the coins with the
     * plain full-set images before fading all three up.
     */
    private void outAllCoin() {
        clearSound();
        status3Coin = false;
        btnScaning.setEnabled(false);
        statusInsertLogo = false;

        // lastSelectLogo, not selectLogo, picks the images because a full-set tap has already
        // stored the new position in selectLogo. Example: set 2 is in and set 5 is tapped, so the
        // coins fading out still show set 2.
        imCoLeg.setImageResource(DataCollection.insertFullCLN[lastSelectLogo]);
        imCoBody.setImageResource(DataCollection.insertFullCBN[lastSelectLogo]);
        imCoHead.setImageResource(DataCollection.insertFullCHN[lastSelectLogo]);
        imBelt.setImageResource(R.drawable.belt_coin_n);

        imCoLeg.startAnimation(animFUL);
        imCoBody.startAnimation(animFUB);
        imCoHead.startAnimation(animFUH);

    }

    /**
     * Drops a full set in two waves: the body goes in at once, head and leg 500 ms later, and at
     * 1250 ms scanning is enabled and the lit images and wait sound start. Clearing the
     * single-slot flags keeps check3Coin from firing and makes a later single pick start from
     * empty slots.
     */
    private void insertAllCoin() {
        lastSelectLogo = selectLogo;
        statusIB = false;
        statusIH = false;
        statusIL = false;
        // Tells the next full-set pick to pull this set with outAllCoin instead of pulling single
        // coins.
        statusInsertLogo = true;

        // effect coin in
        imCoBody.setVisibility(View.VISIBLE);
        imCoBody.setImageResource(DataCollection.insertFullCBN[selectLogo]);
        imCoBody.startAnimation(animFDB);
        soundInsertCoin();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                imCoHead.setVisibility(View.VISIBLE);
                imCoHead.setImageResource(DataCollection.insertFullCHN[selectLogo]);
                imCoHead.startAnimation(animFDL);

                imCoLeg.setVisibility(View.VISIBLE);
                imCoLeg.setImageResource(DataCollection.insertFullCLN[selectLogo]);
                imCoLeg.startAnimation(animFDH);

                // Head and leg share one wave and one insert sound.
                soundInsertCoin();
            }
        };
        myHandler.postDelayed(myRunnable, 500);

        // myRunnable is overwritten right after the 500 ms step is posted, so a later
        // removeCallbacks(myRunnable) reaches only this 1250 ms step.
        myRunnable = new Runnable() {
            @Override
            public void run() {
                btnScaning.setEnabled(true);
                setBelt24();
                soundWaitClick();
            }
        };
        myHandler.postDelayed(myRunnable, 1250);

    }

    /**
     * Locks all five buttons, swaps the wait sound for the scan sound, then steps the scan ring
     * and the three ring images at 350, 700 and 1100 ms. At 2000 ms it moves on to showLogo or
     * straight to the final sound. Only resetAll, called when the final sound completes, unlocks
     * the buttons.
     */
    private void showScaning() {
        btnChead.setEnabled(false);
        btnCbody.setEnabled(false);
        btnCleg.setEnabled(false);
        btnLhenshin.setEnabled(false);
        btnScaning.setEnabled(false);

        clearSound();
        soundScaningHenshin();

        imScan.setVisibility(View.VISIBLE);

        // Ring images come from the full-set arrays when a set is in, otherwise from each slot's
        // own index.
        if (statusLogo) {
            imLiHead.setImageResource(DataCollection.lingFullHead[selectLogo]);
            imLiBody.setImageResource(DataCollection.lingFullBody[selectLogo]);
            imLiLeg.setImageResource(DataCollection.lingFullLeg[selectLogo]);
        } else {
            imLiHead.setImageResource(DataCollection.lingHead[selectChead]);
            imLiBody.setImageResource(DataCollection.lingBody[selectCbody]);
            imLiLeg.setImageResource(DataCollection.lingLeg[selectCLeg]);
        }

        myRunnable = new Runnable() {
            @Override
            public void run() {
                imLiHead.setVisibility(View.VISIBLE);
                imScan.setBackgroundResource(R.drawable.ring_scan_2);
            }
        };
        myHandler.postDelayed(myRunnable, 350);

        myRunnable = new Runnable() {
            @Override
            public void run() {
                imLiBody.setVisibility(View.VISIBLE);
                imScan.setBackgroundResource(R.drawable.ring_scan_3);
            }
        };
        myHandler.postDelayed(myRunnable, 700);

        myRunnable = new Runnable() {
            @Override
            public void run() {
                imLiLeg.setVisibility(View.VISIBLE);
                imScan.setVisibility(View.GONE);
                // The ring background goes back to its first frame, so the next scan starts from
                // ring_scan_1.
                imScan.setBackgroundResource(R.drawable.ring_scan_1);
            }
        };
        myHandler.postDelayed(myRunnable, 1100);

        myRunnable = new Runnable() {
            @Override
            public void run() {
                // While one of these two full sets is in, the logo sequence is skipped: the rings
                // are hidden and the henshin sound plays straight away.
                if (statusLogo && (selectLogo == 13 || selectLogo == 14)) {
                    imLiHead.setVisibility(View.GONE);
                    imLiBody.setVisibility(View.GONE);
                    imLiLeg.setVisibility(View.GONE);
                    soundHenshin();
                } else {
                    showLogo();
                }
            }
        };
        myHandler.postDelayed(myRunnable, 2000);

    }

    /**
     * Hides the rings and reveals the head, body and leg logos 750 ms apart, each with its own
     * sound, then plays the final sound at 2250 ms.
     */
    private void showLogo() {
        imLiHead.setVisibility(View.GONE);
        imLiBody.setVisibility(View.GONE);
        imLiLeg.setVisibility(View.GONE);

        if (statusLogo) {
            imLgHead.setImageResource(DataCollection.logoFullHead[selectLogo]);
            imLgBody.setImageResource(DataCollection.logoFullBody[selectLogo]);
            imLgLeg.setImageResource(DataCollection.logoFullLeg[selectLogo]);
        } else {

            // make tatoba
            if (selectChead == 4 && selectCbody == 1 && selectCLeg == 0) {
                imLgHead.setImageResource(R.drawable.sim_h_taka_tatoba);
                imLgBody.setImageResource(R.drawable.sim_b_tora_tatoba);
                imLgLeg.setImageResource(R.drawable.sim_r_batta_tatoba);
            } else {
                if (selectChead == 4 && selectCbody == 4 && selectCLeg == 4) {
                    imLgHead.setImageResource(R.drawable.sim_h_taka_tajadol);
                    imLgBody.setImageResource(R.drawable.sim_b_kujaku);
                    imLgLeg.setImageResource(R.drawable.sim_r_condor);
                } else {
                    imLgHead.setImageResource(DataCollection.logoHead[selectChead]);
                    imLgBody.setImageResource(DataCollection.logoBody[selectCbody]);
                    imLgLeg.setImageResource(DataCollection.logoLeg[selectCLeg]);
                }
            }


        }

        imLgHead.setVisibility(View.VISIBLE);
        soundCoinHead();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                imLgBody.setVisibility(View.VISIBLE);
                soundCoinBody();
            }
        };
        myHandler.postDelayed(myRunnable, 750);

        myRunnable = new Runnable() {
            @Override
            public void run() {
                imLgLeg.setVisibility(View.VISIBLE);
                soundCoinLeg();
            }
        };
        myHandler.postDelayed(myRunnable, 1500);

        myRunnable = new Runnable() {
            @Override
            public void run() {
                soundHenshin();
            }
        };
        myHandler.postDelayed(myRunnable, 2250);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference, so finishAll no longer reaches this screen.
        activities.remove(this);
        // Nothing that is still posted may play or show an ad on a screen that is gone.
        myHandler.removeCallbacksAndMessages(null);
        myHandlerAds.removeCallbacksAndMessages(null);
        if (mpSound != null) {
            // releaseSound also sets mpSound to null here, since the player passed in is mpSound
            // itself.
            releaseSound(mpSound);
        }
        // Lets AdBuddiz end its work for this screen before the banner is destroyed.
        AdBuddiz.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }


    /**
     * Each call puts a new player in mpSound without stopping the one it replaces. A replaced
     * one-shot player still frees itself through its own completion listener.
     */
    private void soundInsertCoin() {
        mpSound = new MediaPlayer();
        // raw sound resource by id
        mUri = Uri.parse("android.resource://" + getPackageName() + "/2131427371");
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    releaseSound(mp);
                }
            });
            mpSound.start();
        } catch (Exception e) {
        }
    }

    /**
     * The head sound comes from the full-set array at selectLogo when a set is in, otherwise from
     * the head array at selectChead. The id becomes part of an android.resource URI.
     */
    private void soundCoinHead() {
        mpSound = new MediaPlayer();
        int sound;
        if (statusLogo) {
            sound = DataCollection.soundFullHead[selectLogo];
        } else {
            sound = DataCollection.soundHead[selectChead];
        }

        mUri = Uri.parse("android.resource://" + getPackageName() + "/" + sound);
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    releaseSound(mp);
                }
            });
            mpSound.start();
        } catch (Exception e) {
        }
    }

    /**
     * Body version of soundCoinHead, using selectCbody or the full-set body array.
     */
    private void soundCoinBody() {
        mpSound = new MediaPlayer();
        int sound;
        if (statusLogo) {
            sound = DataCollection.soundFullBody[selectLogo];
        } else {
            sound = DataCollection.soundBody[selectCbody];
        }

        mUri = Uri.parse("android.resource://" + getPackageName() + "/" + sound);
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    releaseSound(mp);
                }
            });
            mpSound.start();
        } catch (Exception e) {
        }
    }

    /**
     * Leg version of soundCoinHead, using selectCLeg or the full-set leg array.
     */
    private void soundCoinLeg() {
        mpSound = new MediaPlayer();
        int sound;
        if (statusLogo) {
            sound = DataCollection.soundFullLeg[selectLogo];
        } else {
            sound = DataCollection.soundLeg[selectCLeg];
        }

        mUri = Uri.parse("android.resource://" + getPackageName() + "/" + sound);
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    releaseSound(mp);
                }
            });
            mpSound.start();
        } catch (Exception e) {
        }
    }

    /**
     * Chooses the final sound. With a full set it comes from the full-set array. Otherwise the
     * triples 4/1/0, 0/0/0, 1/1/1, 2/2/2, 3/3/3 and 4/4/4 each have their own sound, and any other
     * mix keeps end_henshin; for example head 2, body 2, leg 1 plays end_henshin.
     */
    private void soundHenshin() {
        mpSound = new MediaPlayer();
        int sound = R.raw.end_henshin;
        if (statusLogo) {
            sound = DataCollection.soundFullHenshin[selectLogo];
        } else {

            if (selectChead == 4 && selectCbody == 1 && selectCLeg == 0) {
                sound = R.raw.henshin_tatoba;
            } else {
                if (selectChead == 0 && selectCbody == 0 && selectCLeg == 0) {
                    sound = R.raw.henshin_gatakiriba;
                } else if (selectChead == 1 && selectCbody == 1 && selectCLeg == 1) {
                    sound = R.raw.henshin_ratoraata;
                } else if (selectChead == 2 && selectCbody == 2 && selectCLeg == 2) {
                    sound = R.raw.henshin_sagouzo;
                } else if (selectChead == 3 && selectCbody == 3 && selectCLeg == 3) {
                    sound = R.raw.henshin_shauta;
                } else if (selectChead == 4 && selectCbody == 4 && selectCLeg == 4) {
                    sound = R.raw.henshin_tajyadoru;
                }
            }
        }

        mUri = Uri.parse("android.resource://" + getPackageName() + "/" + sound);
        try {
            mpSound.setDataSource(getApplicationContext(), mUri);
            mpSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSound.prepare();
            mpSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    releaseSound(mp);
                    // Completion of this sound ends the scan run; resetAll unlocks the buttons and
                    // schedules the ad.
                    resetAll();
                }
            });
            mpSound.start();
        } catch (Exception e) {
        }
    }

    /**
     * Re-enables all five buttons, scan included, so the coins still in the belt can be scanned
     * again without reinserting. It hides the logos and posts showAds 12 seconds later; a coin
     * button tap or a back press removes that step first.
     */
    private void resetAll() {
        clearAnimationAll();
        btnChead.setEnabled(true);
        btnCbody.setEnabled(true);
        btnCleg.setEnabled(true);
        btnLhenshin.setEnabled(true);
        btnScaning.setEnabled(true);
        imLgHead.setVisibility(View.GONE);
        imLgBody.setVisibility(View.GONE);
        imLgLeg.setVisibility(View.GONE);
        myRunnableAds = new Runnable() {
            @Override
            public void run() {
                showAds();
            }
        };
        myHandlerAds.postDelayed(myRunnableAds, 12000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes and pauses the banner with the screen; the pause runs before super.onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Sets up AdBuddiz with the publisher key from resources, asks it to cache an ad, shows one
     * and installs a delegate. When AdBuddiz reports a failure to show, the interstitial is tried
     * only while statusInterstitial is still true.
     */
    private void showAds() {
        AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
        AdBuddiz.setPublisherKey(getResources().getString(R.string.adbuddiz_id));
        AdBuddiz.cacheAds(this); // this = current Activity
        AdBuddiz.showAd(this); // this = current Activity
        AdBuddiz.setDelegate(new AdBuddizDelegate() {

            @Override
            public void didCacheAd() {
            }

            @Override
            public void didShowAd() {
            }

            @Override
            public void didFailToShowAd(AdBuddizError error) {
                Log.i("adddbudiz", "" + error);
                if (statusInterstitial) {
                    goToAds();
                }
            }

            @Override
            public void didClick() {
            }

            @Override
            public void didHideAd() {

            }
        });
    }

    /**
     * Creates a new interstitial on each call and shows it from onAdLoaded; a failed load is only
     * logged.
     */
    private void goToAds() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_native));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
                displayInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(LOG_TAG, "gatot");
            }

        });
        interstitial.loadAd(adRequest);
    }

    /**
     * Shows only a loaded ad, then clears statusInterstitial so later AdBuddiz failures on this
     * screen request no more interstitials.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            statusInterstitial = false;
        }
    }


    /**
     * Empty listener for the three fade-down animations; nothing waits on these callbacks.
     */
    Animation.AnimationListener fadeDownAnimList = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * Empty listener for the three fade-up animations.
     */
    Animation.AnimationListener fadeUpAnimList = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Installed as the process-wide default handler. Only an exact OutOfMemoryError, not a
     * subclass, writes a heap dump to a fixed path; every throwable is then printed and handed on
     * to the default handler that was there before this class, which ends the process.
     */
    public static class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

        /**
         * The handler that was the default before any of these was installed; it may be null.
         */
        private final Thread.UncaughtExceptionHandler previous;

        public MyUncaughtExceptionHandler() {
            // A belt screen opened again finds its own handler in place: it hands on to the one
            // before that, so each throwable is handled once.
            Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
            previous = current instanceof MyUncaughtExceptionHandler ? ((MyUncaughtExceptionHandler) current).previous : current;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Class errorClass = ex.getClass();
            if (errorClass.equals(OutOfMemoryError.class)) {
                try {
                    Debug.dumpHprofData("/sdcard/dump.hprof");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            ex.printStackTrace();
            // With no earlier handler, the throwable is only printed.
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        }

    }

    AdView adView;
    InterstitialAd interstitial;
    /**
     * The Tag for Logging
     */
    String LOG_TAG = "AdsHenshinBelt";
    /**
     * Shared by every sound method and replaced by each new sound; clearSound, releaseSound and
     * onDestroy act only on the player it holds at that moment.
     */
    MediaPlayer mpSound = new MediaPlayer();
    Uri mUri;
    /**
     * True while the coin list is showing; onBackPressed then only closes the list.
     */
    Boolean statusHorActive = false;
    /**
     * Current pick for each slot, used as an index into the DataCollection arrays. The defaults 4,
     * 1 and 0 form the first special triple in showLogo and soundHenshin.
     */
    int selectChead = 4;
    int selectCbody = 1;
    int selectCLeg = 0;
    /**
     * Index of the picked full set into the full-set arrays.
     */
    int selectLogo = 0;
    /**
     * Index of the full set actually in the belt, set by insertAllCoin and read by outAllCoin.
     */
    int lastSelectLogo = 0;
    /**
     * Indexes of the single coins actually inserted, kept apart from the select fields so coins
     * being replaced are redrawn with their own images.
     */
    int lastSelectChead = 4;
    int lastSelectCbody = 1;
    int lastSelectCLeg = 0;
    /**
     * True while the head, body or leg coin is in; all three together let check3Coin enable
     * scanning.
     */
    Boolean statusIH = false;
    Boolean statusIB = false;
    Boolean statusIL = false;
    /**
     * True while the lit images are up after three single coins are in.
     */
    Boolean status3Coin = false;
    /**
     * Set by a full-set pick and cleared by any single pick made while a set is in.
     */
    Boolean statusLogo = false;
    /**
     * True from insertAllCoin until outAllCoin pulls the set.
     */
    Boolean statusInsertLogo = false;
    Boolean statusInterstitial = true;

    /**
     * myRunnable always holds the step posted last; removeCallbacks on it cancels only that step,
     * and earlier posted steps still run.
     */
    Handler myHandler;
    Runnable myRunnable;

    /**
     * Handler and step for the delayed ad posted by resetAll.
     */
    Handler myHandlerAds;
    Runnable myRunnableAds;

    ImageView btnChead, btnCbody, btnCleg, btnLhenshin, btnScaning;
    // gv
    RecyclerView gv;
    AllRecyclerViewAdapter adap;

    ImageView imScan;

    ImageView imLgLeg, imLgBody, imLgHead;
    ImageView imLiLeg, imLiBody, imLiHead;

    ImageView imBelt, imCoLeg, imCoBody, imCoHead;

    //animation
    Animation animFDH, animFDB, animFDL, animFUH, animFUB, animFUL;

    List<ModelData> modelList = new ArrayList<>();
    /**
     * 0 head, 1 body, 2 leg, 3 full set; set by the button that opened the list and read when an
     * item is tapped.
     */
    int selectListHenshin = 0;


    /**
     * Builds a fresh list and adapter on each call, pairing each name with its image by index, so
     * the row position matches the array index used in the tap handler.
     */
    private void buildListHead() {
        modelList = new ArrayList<>();
        adap = new AllRecyclerViewAdapter(modelList);

        for (int i = 0; i < DataCollection.nameChead.length; i++) {
            ModelData item = new ModelData(DataCollection.nameChead[i], DataCollection.imShowHead[i]);
            modelList.add(item);
        }
        buildList();
    }

    /**
     * Body version of buildListHead.
     */
    private void buildListBody() {
        modelList = new ArrayList<>();
        adap = new AllRecyclerViewAdapter(modelList);

        for (int i = 0; i < DataCollection.nameCbody.length; i++) {
            ModelData item = new ModelData(DataCollection.nameCbody[i], DataCollection.imShowBody[i]);
            modelList.add(item);
        }
        buildList();
    }

    /**
     * Leg version of buildListHead.
     */
    private void buildListLeg() {
        modelList = new ArrayList<>();
        adap = new AllRecyclerViewAdapter(modelList);
        for (int i = 0; i < DataCollection.nameCbody.length; i++) {
            ModelData item = new ModelData(DataCollection.nameCLeg[i], DataCollection.imShowLeg[i]);
            modelList.add(item);
        }
        buildList();
    }

    /**
     * Full-set version of buildListHead; its rows index the full-set arrays through selectLogo.
     */
    private void buildListLogo() {
        modelList = new ArrayList<>();
        adap = new AllRecyclerViewAdapter(modelList);
        for (int i = 0; i < DataCollection.nameChenshin.length; i++) {
            ModelData item = new ModelData(DataCollection.nameChenshin[i], DataCollection.imShowHenshin[i]);
            modelList.add(item);
        }
        buildList();
    }

    /**
     * setHasFixedSize tells the RecyclerView that item changes do not change its own size.
     * Attaching the new adapter replaces the one from the previously shown list.
     */
    private void buildList() {
        gv.setHasFixedSize(true);
        adap.notifyDataSetChanged();
        gv.setAdapter(adap);
    }

}
