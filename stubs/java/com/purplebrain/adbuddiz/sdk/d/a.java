/*
 * Stand-in for the AdBuddiz SDK's skip button of a video ad: a(boolean) enables it, a(Integer)
 * shows the seconds left, null clears them.
 */
package com.purplebrain.adbuddiz.sdk.d;

import android.content.Context;
import android.widget.TextView;

public class a extends TextView {

    public a(Context context) {
        super(context);
    }

    public void a(boolean enabled) {
        setEnabled(enabled);
    }

    public void a(Integer secondsLeft) {
        setText(secondsLeft == null ? "" : String.valueOf(secondsLeft));
    }
}
