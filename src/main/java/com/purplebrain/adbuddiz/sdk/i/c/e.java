package com.purplebrain.adbuddiz.sdk.i.c;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.purplebrain.adbuddiz.sdk.i.l;
import com.purplebrain.adbuddiz.sdk.i.o;

/**
 * Skip countdown for a video ad, driven by the player's current position.
 */
public final class e extends CountDownTimer {
	public interface a {
		public void a();
	}

	private long duration;
	private com.purplebrain.adbuddiz.sdk.d.a skipButton;
	private MediaPlayer player;
	public a a;	
	private boolean finished = false;
	private boolean unskippable = false;
	
	private e(com.purplebrain.adbuddiz.sdk.d.a skipButton, MediaPlayer player, long duration) {
		super(duration, 250);
		this.duration = duration;
		this.skipButton = skipButton;
		this.player = player;
		
		this.showSecondsLeft(this.duration);
		this.skipButton.a(false);
	}

	/**
	 * Returns null when no duration is found or it is below minimumDuration; callers get no timer
	 * then.
	 */
	public static e a(com.purplebrain.adbuddiz.sdk.f.a.a adBuddizConfig, com.purplebrain.adbuddiz.sdk.d.a skipButton, MediaPlayer player, long defaultDuration, int minimumDuration, String... videoURLs) {
		if(adBuddizConfig.b){
			com.purplebrain.adbuddiz.sdk.f.b adStats = com.purplebrain.adbuddiz.sdk.e.b.a().b();
			Long duration = a(defaultDuration, videoURLs);
			if(duration == null){
				return null;
			}else if(duration < minimumDuration){
				return null;
			}else{
				e videoSkipTimer = new e(skipButton, player, duration);
				if(duration >= defaultDuration && adStats.v != null){
					videoSkipTimer.unskippable = true;
				}
				return videoSkipTimer;
			}
		}else{
			Long duration = a(defaultDuration, videoURLs);
			if(duration == null){
				return null;
			}else if(duration < minimumDuration){
				return null;
			}else{
				return new e(skipButton, player, duration);
			}
		}
	}

	public static Long a(long defaultDuration, String... videoURLs) {
		Long duration = null;
		String videoURL = null;
		
		// the last non-null URL wins
		for(String url : videoURLs){
			if(url != null){
				videoURL = url;
			}
		}
		
		if(videoURL != null){
			duration = com.purplebrain.adbuddiz.sdk.i.c.a.a(videoURL, defaultDuration).a;
		}
		
		return duration;
	}

	private void showSecondsLeft(long durationRemaining) {
		// Rounds up to whole seconds: 2300 ms shows 3, 3000 shows 3, 1 ms shows 1.
		this.skipButton.a(Integer.valueOf((int)Math.ceil(durationRemaining / 1000f)));
	}

	@Override
	public void onFinish() {
		a();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		try{
			// Remaining time comes from the player position, not millisUntilFinished, so pauses
			// stretch it; duration 15000, position 12700 gives 2300.
			long durationRemaining = duration - player.getCurrentPosition();
			if(durationRemaining <= 0){
				a();
			}else{
				this.showSecondsLeft(durationRemaining);
			}
		}catch(Throwable t){
			// errors while polling the player are ignored
		}
	}

	/**
	 * Runs at most once: finished is checked and set under the lock, so onFinish and an onTick that
	 * reaches zero cannot both enable skipping. The button updates are posted to the main looper
	 * whatever thread calls this.
	 */
	public synchronized void a() {
		if(finished){
			return;
		}
		finished  = true;
		cancel();
		Handler mainHandler = new Handler(Looper.getMainLooper()); 
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				try{
					// When unskippable is set, skipButton.a(true) is skipped, so the skipButton.a(false)
					// from the constructor stays in force.
					if(!unskippable){
						skipButton.a(true);
					}
					skipButton.a((Integer) null);
					if(a != null){
						a.a();
					}
				}catch(Throwable t){
					l.a("ABVideoSkipTimer.onSkipEnabled", null, t);
					o.b("ABVideoSkipTimer.onSkipEnabled()");
				}
			}
		});
	}
}
