/*
 * Holds two mutable static settings: a server base URL and an ads on/off flag.
 */
package velraria.henshinbelt.krooo.utils;

public class DataGlobal {

    ///Config Ads
    public static String URL_SERVER = "http://toku-streaming.example/streaming_toku/web/";
    public static Boolean statusAds = true;
}
