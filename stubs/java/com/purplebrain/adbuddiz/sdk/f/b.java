/* Stand-in for the AdBuddiz SDK's stats: v is read by the video skip timer (i.c.e). */
package com.purplebrain.adbuddiz.sdk.f;

public class b {
    public Long v;
}
