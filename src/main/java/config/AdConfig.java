package config;

/**
 * Ad network ids and on/off flags that the banner, interstitial and native-ad code reads.
 * Flags are "on" or "off"; an empty id leaves that network out.
 */
public class AdConfig {
    public static AdConfig instance = new AdConfig();

    public String bannerStatus = "on";
    public String googleAdStatus = "on";
    public String admobNativeFlag = "on";
    public String admobBannerId = "";
    public String admobUnitId = "";
    public String googleInterstitialId = "";
    public String maxBannerId = "";
    public String maxInterstitialId = "";
    public String applovinNativeId = "";
    public String facebookBannerId = "";
    public String facebookInterstitialId = "";
    public String facebookNativeId = "";
    public String mintegralPlacementId = "";
    public String mintegralUnitId = "";
    public String unityGameId = "";
}
