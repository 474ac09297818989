/*
 * Turns ad-server JSON into a BannerResult for standard banner slots, reporting every failure
 * through adRequestCallback.onError and returning null. resolveBanner loads the response with
 * BaseResponseParser.loadBannerJson, stores its "mraid.js" text in mraidScript, and picks the
 * slot's section with size fallbacks. It then either hands a "mediation" object to JsonReader,
 * with this parser as listener, or parses the first banner with parseStandardBanner. parseBannerAd
 * parses a single banner object directly. parseStandardBanner reads mraidScript, so banners parsed
 * through parseBannerAd use whatever script the latest resolveBanner call stored.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;

import ca.AdErrorType;
import ca.AdFormat;
import ca.AdKeys;
import ca.AdRequestCallback;
import ca.AdRequestInfo;
import ca.AdResponseParser;
import ca.AdResult;
import ca.AdSlot;
import ca.BannerAdData;
import ca.BannerResult;
import ca.MediationResult;
import ca.ValidationError;

import java.util.ArrayList;

import logging.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

import app.feedback2.KeyFormatter;

public final class StandardAdBannerParser extends BaseResponseParser implements JsonReader.MediationListener {
    // MRAID script taken from the last loaded response
    public String mraidScript;

    @Override
    public final AdResult parseBannerAd(JSONObject bannerJson, AdRequestInfo adRequestInfo, AdSlot adSlot, AdRequestCallback adRequestCallback, Context context) {
        try {
            JSONArray banners = new JSONArray();
            banners.put(bannerJson);
            JSONObject section = new JSONObject();
            section.put("banners", banners);
            new JSONObject().put(adSlot.slotKey, section);
        } catch (Throwable e) {
            adRequestCallback.onError(AdErrorType.PARSE_FAILED);
            return null;
        }
        BannerResult bannerResult = new BannerResult();
        BannerAdData banner = parseStandardBanner(bannerJson, adRequestInfo, adSlot, adRequestCallback, context);
        if (banner == null) {
            adRequestCallback.onError(AdErrorType.NO_BANNER);
            return null;
        }
        bannerResult.banner = banner;
        return bannerResult;
    }

    @Override
    public final AdResult resolveBanner(String response, AdRequestInfo adRequestInfo, AdResult adResult, AdSlot adSlot, AdRequestContext.AdRequestListener adRequestListener, AdRequestContext adRequestContext, ArrayList arrayList, AdRequestCallback adRequestCallback, Context context) {
        // adResult may be null, in which case a fresh result is created below; a non-null value
        // must already be a BannerResult or the cast throws.
        BannerResult bannerResult = (BannerResult) adResult;
        JSONObject responseJson = BaseResponseParser.loadBannerJson(response, adRequestListener, adRequestContext, arrayList, adRequestCallback, AdFormat.BANNER);
        if (responseJson == null) {
            adRequestCallback.onError(AdErrorType.NO_RESPONSE);
            return null;
        }
        if (bannerResult == null) {
            bannerResult = new BannerResult();
        }
        // optString yields an empty string when the key is absent, so parseStandardBanner's
        // isEmpty check then skips MRAID wrapping.
        this.mraidScript = responseJson.optString("mraid.js");
        String slotKey = adSlot.slotKey;
        JSONObject section = null;
        // Sized slots fall back between the generic "standard" section and the sized ones
        switch (slotKey) {
            // The generic slot tries "standard", then "standard_320x50", then "standard_728x90"; a
            // sized slot accepts only "standard" or its own size, so a "standard_728x90" request
            // with only "standard_320x50" present finds no section.
            case "standard":
                section = responseJson.optJSONObject("standard");
                if (section == null) {
                    section = responseJson.optJSONObject("standard_320x50");
                }
                if (section == null) {
                    section = responseJson.optJSONObject("standard_728x90");
                }
                break;
            case "standard_728x90":
                section = responseJson.optJSONObject("standard");
                if (section == null) {
                    section = responseJson.optJSONObject("standard_728x90");
                }
                break;
            case "standard_320x50":
                section = responseJson.optJSONObject("standard");
                if (section == null) {
                    section = responseJson.optJSONObject("standard_320x50");
                }
                break;
            // Other slot keys look up only their own section, with no fallback.
            default:
                section = responseJson.optJSONObject(adSlot.slotKey);
                break;
        }
        if (section == null) {
            // Mediation is used only when no section matched, and only if the slot allows it and
            // the response carries a "mediation" object.
            JSONObject mediationJson = responseJson.optJSONObject("mediation");
            if (!adSlot.mediationAllowed || mediationJson == null) {
                adRequestCallback.onError(AdErrorType.NO_MEDIATION);
                return null;
            }
            MediationResult mediationResult = new JsonReader(this, adRequestInfo, adSlot, context).parseMediation(mediationJson, adRequestCallback);
            if (mediationResult == null) {
                adRequestCallback.onError(AdErrorType.NO_MEDIATION);
                return null;
            }
            bannerResult.mediationResult = mediationResult;
        } else {
            JSONArray banners = section.optJSONArray("banners");
            if (banners == null || banners.length() <= 0) {
                adRequestCallback.onError(AdErrorType.NO_BANNER);
                return null;
            }
            // hasAdditionalAds keeps its current value when the key is absent, so a reused
            // adResult keeps its earlier flag.
            JSONObject settings = section.optJSONObject("settings");
            if (settings != null) {
                bannerResult.hasAdditionalAds = settings.optBoolean("hasAdditionalAds", bannerResult.hasAdditionalAds);
            }
            // Only the first entry is parsed and any further banners are ignored; optJSONObject
            // returns null when that entry is not an object.
            JSONObject bannerJson = banners.length() > 0 ? banners.optJSONObject(0) : null;
            if (bannerJson == null) {
                adRequestCallback.onError(AdErrorType.NO_BANNER);
                return null;
            }
            BannerAdData banner = parseStandardBanner(bannerJson, adRequestInfo, adSlot, adRequestCallback, context);
            if (banner == null) {
                adRequestCallback.onError(AdErrorType.NO_BANNER);
                return null;
            }
            bannerResult.banner = banner;
        }
        return bannerResult;
    }

    public final BannerAdData parseStandardBanner(JSONObject bannerJson, AdRequestInfo adRequestInfo, AdSlot adSlot, AdRequestCallback adRequestCallback, Context context) {
        String mraidMarkup;
        AdResponseParser adResponseParser = new AdResponseParser(adRequestInfo, adSlot, context);
        BannerAdData bannerAdData = new BannerAdData();
        // The default of 60 is set before parseBanner fills the object from the JSON.
        bannerAdData.timeout = 60;
        // Read once so the whole parse uses one script even if resolveBanner stores a new one
        // meanwhile.
        String mraidJs = this.mraidScript;
        adResponseParser.parseBanner(bannerJson, bannerAdData);
        boolean reportErrors = bannerAdData.reportErrors;
        // Only "html" banners are accepted; any other type is logged and returns null without
        // calling onError, so callers report NO_BANNER themselves.
        if (!"html".equals(bannerAdData.type)) {
            StringBuilder builder = new StringBuilder("StandardAdBannerParser: Standard banner with unsupported type ");
            DebugLog.appendAndLog(bannerAdData.type, null, builder);
            return null;
        }
        if (bannerJson.has("timeout")) {
            // optInt gives 0 for a non-numeric value, so both that and, say, 3 fall below the
            // minimum of 5, leave the timeout already in bannerAdData unchanged and only produce a
            // validation report.
            int timeout = bannerJson.optInt("timeout");
            if (timeout >= 5) {
                bannerAdData.timeout = timeout;
            } else {
                String message = KeyFormatter.format(timeout, "Wrong banner timeout: ");
                String bannerId = bannerAdData.id;
                if (reportErrors) {
                    String requestId = adRequestInfo.requestId;
                    ValidationError error = ValidationError.create("Required field");
                    error.details = message;
                    error.slotId = adSlot.slotId;
                    error.bannerId = bannerId;
                    // The report carries the fallback request id whenever the request has none of
                    // its own.
                    if (requestId == null) {
                        requestId = adRequestInfo.fallbackRequestId;
                    }
                    error.requestId = requestId;
                    error.report(context);
                }
            }
        }
        String source = AdResponseParser.extractSource(bannerJson, adRequestCallback, AdKeys.SOURCE);
        // A missing or empty source fails with NO_SOURCE, and a validation report is sent if the
        // banner asks for error reporting.
        if (TextUtils.isEmpty(source)) {
            adRequestCallback.onError(AdErrorType.NO_SOURCE);
            String bannerId = bannerAdData.id;
            if (reportErrors) {
                String requestId = adRequestInfo.requestId;
                ValidationError error = ValidationError.create("Required field");
                error.details = "Banner has no source field";
                error.slotId = adSlot.slotId;
                error.bannerId = bannerId;
                if (requestId == null) {
                    requestId = adRequestInfo.fallbackRequestId;
                }
                error.requestId = requestId;
                error.report(context);
            }
            return null;
        }
        if (!TextUtils.isEmpty(mraidJs)) {
            bannerAdData.mraidJs = mraidJs;
            // When buildMraidMarkup returns null, the banner stays "html" and the raw source is
            // kept.
            mraidMarkup = AdResponseParser.buildMraidMarkup(mraidJs, source);
            if (mraidMarkup != null) {
                bannerAdData.adMarkup = mraidMarkup;
                bannerAdData.type = "mraid";
                source = mraidMarkup;
            }
        }
        // Whichever markup source now holds, raw or MRAID-combined, is stored, wrapped by
        // AdMarkupWrapper when the banner has a wrapper.
        if (bannerAdData.wrapper != null) {
            bannerAdData.adMarkup = AdMarkupWrapper.wrap(source);
        } else {
            bannerAdData.adMarkup = source;
        }
        return bannerAdData;
    }
}
