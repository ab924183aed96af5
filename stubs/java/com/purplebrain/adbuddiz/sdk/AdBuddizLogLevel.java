/* Stand-in for the AdBuddiz SDK: how much it logs. */
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizLogLevel {
    Info, Error, Silent
}
