package com.purplebrain.adbuddiz.sdk.i.c;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.purplebrain.adbuddiz.sdk.f.a.a_2;
import com.purplebrain.adbuddiz.sdk.i.l;
import com.purplebrain.adbuddiz.sdk.i.o;

/**
 * Skip countdown for a video ad, driven by the player's current position.
 */
public final class e extends CountDownTimer {
	public interface a {
		public void a();
	}

	private long d;
	private com.purplebrain.adbuddiz.sdk.d.a b_3;
	private MediaPlayer c;
	public a a_3;	
	private boolean e_2 = false;
	private boolean f = false;
	
	private e(com.purplebrain.adbuddiz.sdk.d.a skipButton2, MediaPlayer player2, long duration) {
		super(duration, 250);
		this.d = duration;
		this.b_3 = skipButton2;
		this.c = player2;
		
		this.a(this.d);
		this.b_3.a(false);
	}

	/**
	 * Returns null when no duration is found or it is below minimumDuration; callers get no timer
	 * then.
	 */
	public static e a(a_2 adBuddizConfig, com.purplebrain.adbuddiz.sdk.d.a skipButton2, MediaPlayer player2, long defaultDuration, int minimumDuration, String... videoURLs) {
		if(adBuddizConfig.b){
			com.purplebrain.adbuddiz.sdk.f.b adStats = com.purplebrain.adbuddiz.sdk.e.b.a().b();
			Long duration = a(defaultDuration, videoURLs);
			if(duration == null){
				return null;
			}else if(duration < minimumDuration){
				return null;
			}else{
				e videoSkipTimer = new e(skipButton2, player2, duration);
				if(duration >= defaultDuration && adStats.v != null){
					videoSkipTimer.f = true;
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
				return new e(skipButton2, player2, duration);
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

	private void a(long durationRemaining) {
		// Rounds up to whole seconds: 2300 ms shows 3, 3000 shows 3, 1 ms shows 1.
		this.b_3.a(Integer.valueOf((int)Math.ceil(durationRemaining / 1000f)));
	}

	@Override
	public void onFinish() {
		a();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		try{
			// Remaining time comes from the player position, not millisUntilFinished, so pauses
			// stretch it; d=15000, position 12700 gives 2300.
			long durationRemaining = d - c.getCurrentPosition();
			if(durationRemaining <= 0){
				a();
			}else{
				this.a(durationRemaining);
			}
		}catch(Throwable t){
			// errors while polling the player are ignored
		}
	}

	/**
	 * Runs at most once: e_2 is checked and set under the lock, so onFinish and an onTick that
	 * reaches zero cannot both enable skipping. The button updates are posted to the main looper
	 * whatever thread calls this.
	 */
	public synchronized void a() {
		if(e_2){
			return;
		}
		e_2  = true;
		cancel();
		Handler mainHandler = new Handler(Looper.getMainLooper()); 
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				try{
					// When f is set, b_3.a(true) is skipped, so the b_3.a(false) from the
					// constructor stays in force.
					if(!f){
						b_3.a(true);
					}
					b_3.a((Integer) null);
					if(a_3 != null){
						a_3.a();
					}
				}catch(Throwable t){
					l.a("ABVideoSkipTimer.onSkipEnabled", null, t);
					o.b("ABVideoSkipTimer.onSkipEnabled()");
				}
			}
		});
	}
}
