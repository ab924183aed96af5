/* Stand-in for the AdBuddiz SDK's instance: a() gives it, b() its stats. */
package com.purplebrain.adbuddiz.sdk.e;

public class b {

    private static final b instance = new b();
    private final com.purplebrain.adbuddiz.sdk.f.b stats = new com.purplebrain.adbuddiz.sdk.f.b();

    public static b a() {
        return instance;
    }

    public com.purplebrain.adbuddiz.sdk.f.b b() {
        return stats;
    }
}
