package ads;

/** Stand-in for the app's ad layer over the ads SDK, which no registry serves: the banner at the foot of a learn article; it loads nothing and shows nothing. */
public final class BannerAd extends BaseBannerAd {
}
