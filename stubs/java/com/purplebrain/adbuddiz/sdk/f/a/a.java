/* Stand-in for the AdBuddiz SDK's ad config: b is read by the video skip timer (i.c.e). */
package com.purplebrain.adbuddiz.sdk.f.a;

public class a {
    public boolean b;
}
