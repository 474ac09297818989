// Stand-in for Google Mobile Ads (Play services ads; no registry serves it): no ad is ever loaded or shown.
// The ad request settings: a tag (set through the obfuscated c(int), as the app calls it) and the highest content rating.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    private final int tag;
    private final String maxAdContentRating;

    RequestConfiguration(int tag, String maxAdContentRating) {
        this.tag = tag;
        this.maxAdContentRating = maxAdContentRating;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.tag = tag;
        builder.maxAdContentRating = maxAdContentRating;
        return builder;
    }

    public static final class Builder {
        private int tag;
        private String maxAdContentRating;

        public Builder c(int tag) {
            this.tag = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            this.maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(tag, maxAdContentRating);
        }
    }
}
