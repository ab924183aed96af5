/*
 * Stand-in for the AdBuddiz SDK's video info: a(address, defaultDuration).a is the video's length
 * in ms read from the media at that address, or null when it can't be read.
 */
package com.purplebrain.adbuddiz.sdk.i.c;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class a {

    public Long a;

    public static a a(String address, long defaultDuration) {
        a info = new a();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(address, new HashMap<String, String>());
            info.a = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            com.purplebrain.adbuddiz.sdk.i.o.b("no duration for " + address);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        return info;
    }
}
