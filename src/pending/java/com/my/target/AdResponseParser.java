/*
 * Turns an ad server response body into an AdResult. A trimmed body starting with <VAST or <?xml
 * is streamed through an XmlPullParser; any other body goes to parseMraid as JSON. The VAST path
 * walks each Ad element. For a Wrapper with a VASTAdTagURI it queues a follow-up AdRequestInfo.
 * For an InLine it decorates the new ads with the request's events, title, extensions,
 * verifications and items, then wraps the first ad in a DayClickListener banner. The JSON path
 * stores the mraid.js text in mraidJs and picks the slot's section, then queues an additionalData
 * request, parses a banner or tries mediation. Errors go to the callback instead of being thrown,
 * and parseJsonResponse reads whatever mraidJs the last JSON parse left.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import core.AdBanner;
import core.AdErrorType;
import core.AdFormat;
import core.AdItem;
import core.AdKeys;
import core.AdRequestCallback;
import core.AdRequestInfo;
import core.AdResult;
import core.AdResultImpl;
import core.AdSlot;
import core.AdditionalDataParser;
import core.BannerParser;
import core.DayClickListener;
import core.EventGroup;
import core.EventTracker;
import core.ExtensionItem;
import core.FoodListViewModel;
import core.HtmlBanner;
import core.MediationResult;
import core.OmData;
import core.OmDataParser;
import core.StatEntry;
import core.ValidationError;
import core.VastAd;
import core.VastParser;
import media.MediaResource;

import java.io.StringReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public final class AdResponseParser extends BaseResponseParser implements JsonReader2.MediationListener {
    /**
     * Script text from the "mraid.js" key of the most recent non-VAST response; org.json's
     * optString gives an empty string when the key is absent. It stays null until such a response
     * is parsed, and parseJsonResponse hands it to BannerParser, so calling that method first
     * passes null.
     */
    public String mraidJs;

    /**
     * Returns the caller's ad cast to AdResultImpl, or a fresh AdResultImpl once there is
     * something to store; it may return null. Follow-up requests are not fetched here: they are
     * only appended to request.additionalRequests.
     */
    @Override
    public final AdResult parseVastResponse(String body, AdRequestInfo request, AdResult ad, AdSlot slot,
            AdRequestContext.AdRequestListener mediationListener, AdRequestContext requestContext, ArrayList categoryIds,
            AdRequestCallback callback, Context context) {
        AdResultImpl result = (AdResultImpl) ad;
        String trimmed = body.trim();
        // Only the start of the trimmed body is checked, so any document with an XML declaration
        // takes the VAST path. If it holds no VAST element, the loop below finds nothing and
        // NO_VAST_AD is reported.
        boolean isVastResponse = trimmed.startsWith("<VAST") || trimmed.startsWith("<?xml");
        if (isVastResponse) {
            VastParser vastParser = new VastParser(slot, request);
            ArrayList ads = vastParser.ads;
            XmlPullParser vastPullParser = Xml.newPullParser();
            // Breaking out of this labelled block jumps straight to the result stage with whatever
            // ads have been collected.
            parsing:
            {
                try {
                    // With namespace processing off, getName returns tag names as written, prefix
                    // included, so the literal comparisons below match only unprefixed tags.
                    vastPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    vastPullParser.setInput(new StringReader(body));
                } catch (Throwable e) {
                    ErrorLog.logger.log(e, new StringBuilder("VastParser: Unable to parse VAST - "), null);
                    break parsing;
                }
                ArrayList trackersCopy;
                if (request.trackers != null) {
                    trackersCopy = new ArrayList(request.trackers);
                } else {
                    trackersCopy = null;
                }
                ArrayList impressions = vastParser.impressions;
                // The request's trackers join the parser's impression list. That list is later
                // attached to inline ads and handed to any wrapper follow-up request, so the
                // trackers travel down the redirect chain.
                if (trackersCopy != null) {
                    impressions.addAll(trackersCopy);
                }
                ArrayList requestItems = request.items;
                ArrayList items = vastParser.items;
                // Items carried by the request join the parser's item list the same way, so both a
                // wrapper follow-up request and each inline ad receive them.
                if (requestItems != null) {
                    items.addAll(requestItems);
                }
                // Top-level loop over pull events: 2 is XmlPullParser.START_TAG and 1 is
                // END_DOCUMENT. The loop also stops when the helper returns Integer.MIN_VALUE.
                for (int eventType = VastParser.firstEvent(vastPullParser);
                        eventType != 1 && eventType != Integer.MIN_VALUE;
                        eventType = VastParser.nextEvent(vastPullParser)) {
                    if (eventType == 2 && "VAST".equalsIgnoreCase(vastPullParser.getName())) {
                        // Walks the children of the VAST element; any child other than Ad is
                        // skipped together with its subtree.
                        while (VastParser.nextTag(vastPullParser) == 2) {
                            if (VastParser.firstEvent(vastPullParser) != 2) {
                                continue;
                            }
                            if (!"Ad".equals(vastPullParser.getName())) {
                                VastParser.skip(vastPullParser);
                                continue;
                            }
                            // Inside an Ad only Wrapper and InLine children are handled; any other
                            // child is skipped whole.
                            while (VastParser.nextTag(vastPullParser) == 2) {
                                if (VastParser.firstEvent(vastPullParser) != 2) {
                                    continue;
                                }
                                String tag = vastPullParser.getName();
                                boolean isWrapperTag = "Wrapper".equals(tag);
                                // These collections belong to the single VastParser, so they
                                // accumulate across every Ad in the document, not just the current
                                // one.
                                ArrayList extensions = vastParser.extensions;
                                ArrayList verifications = vastParser.verifications;
                                EventTracker requestEvents = request.events;
                                if (isWrapperTag) {
                                    vastParser.isWrapper = true;
                                    AdLog.logger.debug(null, "VastParser: VAST file contains wrapped ad information");
                                    int redirectCount = request.redirectCount;
                                    // Redirect depth is capped. A request at redirectCount 4 has
                                    // its wrapper followed, and the follow-up carries 5. A request
                                    // already at 5 skips the whole Wrapper element, so nothing
                                    // inside it is parsed.
                                    if (redirectCount < 5) {
                                        String vastUrl = null;
                                        // Inside the Wrapper, impressions, creatives, extensions
                                        // and verifications go into the shared parser state and
                                        // the tag URI text is kept; unknown children are skipped.
                                        while (VastParser.nextTag(vastPullParser) == 2) {
                                            if (VastParser.firstEvent(vastPullParser) == 2) {
                                                String tag3 = vastPullParser.getName();
                                                if ("Impression".equals(tag3)) {
                                                    vastParser.parseImpression(vastPullParser);
                                                } else if ("Creatives".equals(tag3)) {
                                                    vastParser.parseCreatives(vastPullParser);
                                                } else if ("Extensions".equals(tag3)) {
                                                    vastParser.parseExtensions(vastPullParser);
                                                } else if ("VASTAdTagURI".equals(tag3)) {
                                                    vastUrl = VastParser.readText(vastPullParser);
                                                } else if ("AdVerifications".equals(tag3)) {
                                                    vastParser.parseAdVerifications(vastPullParser);
                                                } else {
                                                    VastParser.skip(vastPullParser);
                                                }
                                            }
                                        }
                                        // Without a VASTAdTagURI no follow-up is built, but
                                        // whatever the Wrapper's children added to the parser
                                        // stays and can reach ads of a later InLine.
                                        if (vastUrl != null) {
                                            String str4 = request.title;
                                            // The follow-up inherits the chain state: the same
                                            // impression and item list objects, the parser's
                                            // omData, and the playback and click flags. Its title
                                            // is the request's title, or the wrapper's ad title
                                            // when the request has none. This lets the final
                                            // inline response see settings made at the start of
                                            // the chain.
                                            vastParser.nextRequest = new AdRequestInfo(vastUrl, null);
                                            redirectCount++;
                                            vastParser.nextRequest.redirectCount = redirectCount;
                                            vastParser.nextRequest.trackers = impressions;
                                            vastParser.nextRequest.omData = vastParser.omData;
                                            if (TextUtils.isEmpty(str4)) {
                                                str4 = vastParser.adTitle;
                                            }
                                            vastParser.nextRequest.title = str4;
                                            vastParser.nextRequest.items = items;
                                            vastParser.nextRequest.allowClose = request.allowClose;
                                            vastParser.nextRequest.hasPause = request.hasPause;
                                            vastParser.nextRequest.allowSeek = request.allowSeek;
                                            vastParser.nextRequest.allowSkip = request.allowSkip;
                                            vastParser.nextRequest.allowTrackChange = request.allowTrackChange;
                                            vastParser.nextRequest.directLink = request.directLink;
                                            vastParser.nextRequest.openInBrowser = request.openInBrowser;
                                            vastParser.nextRequest.allowCloseDelay = request.allowCloseDelay;
                                            vastParser.nextRequest.allowReplay = request.allowReplay;
                                            vastParser.nextRequest.cloudHelper = request.cloudHelper;
                                            vastParser.nextRequest.advertisingLabel = request.advertisingLabel;
                                            // The follow-up's events gather this document's
                                            // verifications and extension trackers, then the
                                            // current request's events merged with -1f as the
                                            // second argument.
                                            EventTracker nextEvents = vastParser.nextRequest.events;
                                            nextEvents.addAll(verifications);
                                            nextEvents.trackers.addAll(extensions);
                                            nextEvents.merge(requestEvents, -1f);
                                            // Only queued here; nothing in this method fetches the
                                            // follow-up.
                                            request.additionalRequests.add(vastParser.nextRequest);
                                        } else {
                                            AdLog.logger.debug(null, "VastParser: Got VAST wrapper, but no vastAdTagUri");
                                        }
                                    } else {
                                        AdLog.logger.debug(null, "VastParser: Got VAST wrapper, but max redirects limit exceeded");
                                        VastParser.skip(vastPullParser);
                                    }
                                    continue;
                                }
                                if ("InLine".equals(tag)) {
                                    vastParser.isWrapper = false;
                                    // Ads created while parsing this InLine are appended after
                                    // index firstNewAd, so the decoration loop touches only them.
                                    // With two ads already present and one new, only index 2 is
                                    // processed.
                                    int firstNewAd = ads.size();
                                    AdLog.logger.debug(null, "VastParser: VAST file contains inline ad information.");
                                    while (VastParser.nextTag(vastPullParser) == 2) {
                                        if (VastParser.firstEvent(vastPullParser) != 2) {
                                            continue;
                                        }
                                        String tag2 = vastPullParser.getName();
                                        if ("Impression".equals(tag2)) {
                                            vastParser.parseImpression(vastPullParser);
                                        } else if ("Creatives".equals(tag2)) {
                                            vastParser.parseCreatives(vastPullParser);
                                        } else if ("Extensions".equals(tag2)) {
                                            vastParser.parseExtensions(vastPullParser);
                                        } else if ("AdVerifications".equals(tag2)) {
                                            vastParser.parseAdVerifications(vastPullParser);
                                        } else {
                                            VastParser.skip(vastPullParser);
                                        }
                                    }
                                    // Every ad collected from this InLine gets the request events, title,
                                    // extensions, verifications and carried items.
                                    for (int i2 = firstNewAd; i2 < ads.size(); i2++) {
                                        VastAd vastAd = (VastAd) ads.get(i2);
                                        EventTracker adEvents = vastAd.events;
                                        // Here the ad's own priority is passed to merge, whereas
                                        // the wrapper follow-up uses -1f.
                                        adEvents.merge(requestEvents, vastAd.priority);
                                        String title = request.title;
                                        if (TextUtils.isEmpty(title)) {
                                            title = vastParser.adTitle;
                                        }
                                        vastAd.title = title;
                                        for (Object extension : extensions) {
                                            ExtensionItem extensionItem = (ExtensionItem) extension;
                                            vastParser.addExtension(extensionItem.data, extensionItem.type, vastAd);
                                        }
                                        adEvents.addAll(verifications);
                                        for (Object item : items) {
                                            vastAd.items.add((AdItem) item);
                                        }
                                        // Impressions are attached to the first ad only
                                        if (i2 == 0) {
                                            adEvents.addAll(impressions);
                                        }
                                        // Every ad of this InLine gets a reference to the same
                                        // omData object held by the parser.
                                        vastAd.omData = vastParser.omData;
                                    }
                                    continue;
                                }
                                VastParser.skip(vastPullParser);
                            }
                        }
                    }
                }
            }
            // Only ads.get(0) is wrapped into the result banner; later ads are not referenced from
            // the result here.
            if (!ads.isEmpty()) {
                // result stays null until there is an ad to store, so an empty VAST reply returns
                // the caller's value untouched.
                if (result == null) {
                    result = new AdResultImpl();
                }
                VastAd vastAd2 = (VastAd) ads.get(0);
                DayClickListener dayClickListener = new DayClickListener();
                dayClickListener.adId = vastAd2.getAdId();
                dayClickListener.vastAd = vastAd2;
                dayClickListener.mode = 1;
                dayClickListener.sectionId = vastAd2.sectionId;
                dayClickListener.placementId = vastAd2.getAdType();
                dayClickListener.cloudHelper = request.cloudHelper;
                // Request-level settings override the ad's own values only when present. Null
                // Booleans and a negative close delay leave the VAST ad's values. For example,
                // allowCloseDelay -1 keeps the ad's delay, while 0 forces it to 0.
                Boolean bool = request.allowClose;
                if (bool != null) {
                    vastAd2.allowClose = bool;
                }
                Boolean bool2 = request.hasPause;
                if (bool2 != null) {
                    vastAd2.hasPause = bool2;
                }
                Boolean bool3 = request.allowReplay;
                if (bool3 != null) {
                    vastAd2.allowReplay = bool3;
                }
                Boolean bool4 = request.directLink;
                if (bool4 != null) {
                    dayClickListener.directLink = bool4;
                }
                Boolean bool5 = request.openInBrowser;
                if (bool5 != null) {
                    dayClickListener.openInBrowser = bool5;
                }
                float closeDelay = request.allowCloseDelay;
                if (closeDelay >= 0.0f) {
                    vastAd2.allowCloseDelay = closeDelay;
                }
                EventTracker eventTracker3 = vastAd2.events;
                // Click and call-to-action trackers are copied from the ad's event groups onto the
                // listener's own event list.
                EventGroup clickGroup = eventTracker3.getGroup("click");
                EventTracker listenerEvents = dayClickListener.events;
                listenerEvents.addAll(clickGroup.events);
                listenerEvents.addAll(eventTracker3.getGroup("ctaClick").events);
                result.banner = dayClickListener;
                // Falls back to the ad's omData only when the listener has none.
                if (dayClickListener.omData == null) {
                    dayClickListener.omData = vastAd2.omData;
                }
                // Scans a snapshot of the ad's items and picks the first one that can be shown. An
                // html item becomes an HtmlBanner; otherwise an item with a mediaUrl becomes a
                // FoodListViewModel holding one media resource sized width by height. Items with
                // neither are passed over, and if none qualify the result is returned with no
                // inner banner.
                for (Object item : new ArrayList(vastAd2.items)) {
                    AdItem adItem5 = (AdItem) item;
                    String html = adItem5.html;
                    EventTracker items3 = adItem5.events;
                    AdBanner adItem6;
                    if (html != null) {
                        HtmlBanner htmlBanner = new HtmlBanner();
                        adItem6 = htmlBanner;
                        adItem6.showTime = adItem5.showTime;
                        htmlBanner.html = adItem5.html;
                        adItem6.events.merge(items3, 0.0f);
                        adItem6.sectionId = adItem5.sectionId;
                    } else if (adItem5.mediaUrl != null) {
                        FoodListViewModel mediaBanner = new FoodListViewModel();
                        adItem6 = mediaBanner;
                        adItem6.showTime = adItem5.showTime;
                        String mediaUrl = adItem5.mediaUrl;
                        if (mediaUrl != null) {
                            mediaBanner.mediaFiles.add(MediaResource.create(adItem5.width, adItem5.height, mediaUrl));
                            adItem6.events.merge(items3, 0.0f);
                            adItem6.sectionId = adItem5.sectionId;
                        }
                    } else {
                        adItem6 = null;
                    }
                    if (adItem6 != null) {
                        dayClickListener.banner = adItem6;
                        return result;
                    }
                }
                return result;
            }
            // No ads, including after a parser setup failure: NO_VAST_AD is reported and execution
            // falls through to return the caller's ad, possibly null.
            callback.onError(AdErrorType.NO_VAST_AD);
        } else {
            JSONObject parse = BaseResponseParser.parseMraid(body, mediationListener, requestContext, categoryIds, callback, AdFormat.MRAID);
            // A null object means the body could not be used as JSON: BAD_RESPONSE is reported and
            // the caller's ad is returned unchanged.
            if (parse == null) {
                callback.onError(AdErrorType.BAD_RESPONSE);
                return result;
            }
            if (result == null) {
                result = new AdResultImpl();
            }
            // Overwrites any value stored by an earlier response; parseJsonResponse reads this
            // field later.
            this.mraidJs = parse.optString("mraid.js");
            String type = slot.type;

            JSONObject slotJson;
            // Fullscreen and rewarded slots share one lookup: both try the "fullscreen" section
            // first and fall back to "rewarded". A rewarded slot therefore receives the fullscreen
            // section when the response has both. Any other slot type reads the section named
            // after its type.
            if (!"fullscreen".equals(type) && !"rewarded".equals(type)) {
                slotJson = parse.optJSONObject(type);
            } else {
                slotJson = parse.optJSONObject("fullscreen");
                if (slotJson == null) {
                    slotJson = parse.optJSONObject("rewarded");
                }
            }

            if (slotJson != null) {
                JSONArray banners = slotJson.optJSONArray("banners");

                // Only the first banner entry is used. A missing or empty array reports NO_AD,
                // while a first entry that is not a JSON object yields neither a banner nor an
                // error.
                if (banners != null && banners.length() > 0) {
                    JSONObject bannerJson = banners.optJSONObject(0);
                    if (bannerJson != null) {
                        // An additionalData entry carries no creative. It describes one more
                        // request, built from the entry and the current request and queued on
                        // request.additionalRequests; result.banner is not set in this branch.
                        if ("additionalData".equals(bannerJson.optString("type", ""))) {
                            AdditionalDataParser additionalDataParser = new AdditionalDataParser(request, slot, context);
                            AdRequestInfo additionalDataInfo;
                            // Same depth cap as for VAST wrappers: at redirectCount 5 or more,
                            // REDIRECT_LIMIT is reported and nothing is queued.
                            if (request.redirectCount >= 5) {
                                callback.onError(AdErrorType.REDIRECT_LIMIT);
                                AdLog.logger.debug(null, "AdditionalDataParser: Got additional data, but max redirects limit exceeded");
                                additionalDataInfo = null;
                            } else {
                                // The entry's id defaults to the current request's id when the
                                // JSON has none.
                                int additionalDataId = bannerJson.optInt("id", request.id);
                                String additionalDataUrl = bannerJson.optString("url");
                                // A missing or empty url reports NO_URL and also sends a
                                // ValidationError naming the slot and the request url, or
                                // fallbackId when that url is null.
                                if (TextUtils.isEmpty(additionalDataUrl)) {
                                    callback.onError(AdErrorType.NO_URL);
                                    String validationMessage = "No url in additionalData Id = " + additionalDataId;
                                    String originalUrl = request.url;
                                    ValidationError validationError = ValidationError.create("Required field");
                                    validationError.message = validationMessage;
                                    validationError.slotId = slot.slotId;
                                    validationError.url = originalUrl != null ? originalUrl : request.fallbackId;
                                    validationError.send(context);
                                    additionalDataInfo = null;
                                } else {
                                    additionalDataInfo = new AdRequestInfo(additionalDataUrl, null);
                                    // The new request counts one redirect more than the current
                                    // one, which the depth caps compare against.
                                    additionalDataInfo.redirectCount = request.redirectCount + 1;
                                    additionalDataInfo.id = additionalDataId;
                                    // doAfter, doOnEmptyResponseFromId and isMidrollPoint come
                                    // only from the JSON, defaulting to the new AdRequestInfo's
                                    // initial values.
                                    additionalDataInfo.doAfter = bannerJson.optBoolean("doAfter", additionalDataInfo.doAfter);
                                    additionalDataInfo.doOnEmptyResponseFromId = bannerJson.optInt("doOnEmptyResponseFromId", additionalDataInfo.doOnEmptyResponseFromId);
                                    additionalDataInfo.isMidrollPoint = bannerJson.optBoolean("isMidrollPoint", additionalDataInfo.isMidrollPoint);
                                    // Settings below follow one precedence rule: a value already
                                    // set on the current request wins, otherwise the JSON value is
                                    // used. For the delay a negative request value means unset. So
                                    // request -1 with JSON 3.5 gives 3.5, while request 2 ignores
                                    // the JSON.
                                    float closeDelay = request.allowCloseDelay;
                                    if (closeDelay < 0f) {
                                        closeDelay = (float) bannerJson.optDouble("allowCloseDelay", additionalDataInfo.allowCloseDelay);
                                    }
                                    additionalDataInfo.allowCloseDelay = closeDelay;
                                    // For Booleans, null means unset. The request's non-null value
                                    // wins; otherwise the JSON key is read only if present;
                                    // otherwise the field stays null rather than becoming false.
                                    Boolean allowClose = request.allowClose;
                                    if (allowClose == null) {
                                        allowClose = bannerJson.has("allowClose") ? Boolean.valueOf(bannerJson.optBoolean("allowClose")) : null;
                                    }
                                    additionalDataInfo.allowClose = allowClose;
                                    Boolean hasPause = request.hasPause;
                                    if (hasPause == null) {
                                        hasPause = bannerJson.has("hasPause") ? Boolean.valueOf(bannerJson.optBoolean("hasPause")) : null;
                                    }
                                    additionalDataInfo.hasPause = hasPause;
                                    Boolean allowSeek = request.allowSeek;
                                    if (allowSeek == null) {
                                        allowSeek = bannerJson.has("allowSeek") ? Boolean.valueOf(bannerJson.optBoolean("allowSeek")) : null;
                                    }
                                    additionalDataInfo.allowSeek = allowSeek;
                                    Boolean allowSkip = request.allowSkip;
                                    if (allowSkip == null) {
                                        allowSkip = bannerJson.has("allowSkip") ? Boolean.valueOf(bannerJson.optBoolean("allowSkip")) : null;
                                    }
                                    additionalDataInfo.allowSkip = allowSkip;
                                    Boolean allowTrackChange = request.allowTrackChange;
                                    if (allowTrackChange == null) {
                                        allowTrackChange = bannerJson.has("allowTrackChange") ? Boolean.valueOf(bannerJson.optBoolean("allowTrackChange")) : null;
                                    }
                                    additionalDataInfo.allowTrackChange = allowTrackChange;
                                    Boolean openInBrowser = request.openInBrowser;
                                    if (openInBrowser == null) {
                                        openInBrowser = bannerJson.has("openInBrowser") ? Boolean.valueOf(bannerJson.optBoolean("openInBrowser")) : null;
                                    }
                                    additionalDataInfo.openInBrowser = openInBrowser;
                                    Boolean directLink = request.directLink;
                                    if (directLink == null) {
                                        directLink = bannerJson.has("directLink") ? Boolean.valueOf(bannerJson.optBoolean("directLink")) : null;
                                    }
                                    additionalDataInfo.directLink = directLink;
                                    Boolean allowReplay = request.allowReplay;
                                    if (allowReplay == null) {
                                        allowReplay = bannerJson.has("allowReplay") ? Boolean.valueOf(bannerJson.optBoolean("allowReplay")) : null;
                                    }
                                    additionalDataInfo.allowReplay = allowReplay;
                                    Boolean allowBackButton = request.allowBackButton;
                                    if (allowBackButton == null) {
                                        allowBackButton = bannerJson.has("allowBackButton") ? Boolean.valueOf(bannerJson.optBoolean("allowBackButton")) : null;
                                    }
                                    additionalDataInfo.allowBackButton = allowBackButton;
                                    Boolean automute = request.automute;
                                    if (automute == null) {
                                        automute = bannerJson.has("automute") ? Boolean.valueOf(bannerJson.optBoolean("automute")) : null;
                                    }
                                    additionalDataInfo.automute = automute;
                                    Boolean autoplay = request.autoplay;
                                    if (autoplay == null) {
                                        autoplay = bannerJson.has("autoplay") ? Boolean.valueOf(bannerJson.optBoolean("autoplay")) : null;
                                    }
                                    additionalDataInfo.autoplay = autoplay;
                                    int style = request.style;
                                    // style and clickArea treat a negative request value as unset
                                    // in the same way; for example, request style -1 with JSON
                                    // style 2 gives 2.
                                    additionalDataInfo.style = style < 0 ? bannerJson.optInt("style", additionalDataInfo.style) : style;
                                    int clickArea = request.clickArea;
                                    additionalDataInfo.clickArea = clickArea < 0 ? bannerJson.optInt("clickArea", additionalDataInfo.clickArea) : clickArea;
                                    Boolean logErrors = request.logErrors;
                                    if (logErrors == null) {
                                        logErrors = bannerJson.has("logErrors") ? Boolean.valueOf(bannerJson.optBoolean("logErrors")) : null;
                                    }
                                    additionalDataInfo.logErrors = logErrors;
                                    float point = request.point;
                                    // point is read from JSON only when the request's point is
                                    // negative and the key exists. A negative JSON value is sent
                                    // as a "Bad value" ValidationError and replaced by -1.
                                    if (point < 0f && bannerJson.has("point")) {
                                        point = (float) bannerJson.optDouble("point");
                                        if (point < 0f) {
                                            String originalUrl2 = request.url;
                                            ValidationError validationError = ValidationError.create("Bad value");
                                            validationError.message = "Wrong value -1.0 for point in additionalData object";
                                            validationError.slotId = slot.slotId;
                                            validationError.url = originalUrl2 != null ? originalUrl2 : request.fallbackId;
                                            validationError.send(context);
                                            point = -1f;
                                        }
                                    }
                                    additionalDataInfo.point = point;
                                    float pointP = request.pointP;
                                    if (pointP < 0f && bannerJson.has("pointP")) {
                                        pointP = (float) bannerJson.optDouble("pointP");
                                        // pointP must lie within 0..100. A JSON value of 150 sends
                                        // a "Bad value" ValidationError and becomes -1, while 0
                                        // and 100 are accepted as they are.
                                        if (pointP < 0f || pointP > 100f) {
                                            String validationMessage2 = "Wrong value " + pointP + " for pointP in additionalData object";
                                            String originalUrl3 = request.url;
                                            ValidationError validationError = ValidationError.create("Bad value");
                                            validationError.message = validationMessage2;
                                            validationError.slotId = slot.slotId;
                                            validationError.url = originalUrl3 != null ? originalUrl3 : request.fallbackId;
                                            validationError.send(context);
                                            pointP = -1f;
                                        }
                                    }
                                    additionalDataInfo.pointP = pointP;
                                    // A fresh copy of the request's tracker list is appended to,
                                    // or becomes, the new request's tracker list, so the two list
                                    // objects stay separate.
                                    ArrayList trackers = request.trackers;
                                    ArrayList trackersCopy = trackers != null ? new ArrayList(trackers) : null;
                                    ArrayList additionalTrackers = additionalDataInfo.trackers;
                                    if (additionalTrackers == null) {
                                        additionalDataInfo.trackers = trackersCopy;
                                    } else if (trackersCopy != null) {
                                        additionalTrackers.addAll(trackersCopy);
                                    }
                                    OmData omData = request.omData;
                                    // An "omdata" object is parsed with the request's omData
                                    // passed in; without one the request's omData is carried over
                                    // as is.
                                    JSONObject omDataJson = bannerJson.optJSONObject("omdata");
                                    additionalDataInfo.omData = omDataJson != null
                                            ? new OmDataParser(slot, request.fallbackId, true, context).parse(omData, omDataJson)
                                            : omData;
                                    // Each object in serviceStatistics becomes a StatEntry;
                                    // non-object entries and entries for which parseStat returns
                                    // null are skipped.
                                    JSONArray serviceStatistics = bannerJson.optJSONArray("serviceStatistics");
                                    if (serviceStatistics != null) {
                                        for (int index = 0; index < serviceStatistics.length(); index++) {
                                            JSONObject stat = serviceStatistics.optJSONObject(index);
                                            if (stat != null) {
                                                StatEntry statEntry = additionalDataParser.parseStat(stat, -1f, AdKeys.DEFAULT);
                                                if (statEntry != null) {
                                                    additionalDataInfo.stats.add(statEntry);
                                                }
                                            }
                                        }
                                    }
                                    // Event trackers in the entry itself are collected into the
                                    // new request's events, with its id passed as a string.
                                    additionalDataParser.collectStats(additionalDataInfo.events, bannerJson, String.valueOf(additionalDataInfo.id), -1f, AdKeys.DEFAULT);
                                    CloudRecipeDownloadHelper cloudHelper = request.cloudHelper;
                                    // An AdChoices helper is built from the entry only when the
                                    // request has none; error logging for it defaults to on when
                                    // logErrors is still null.
                                    if (cloudHelper == null) {
                                        JSONObject adChoicesJson = bannerJson.optJSONObject("adChoices");
                                        if (adChoicesJson != null) {
                                            int slotId = slot.slotId;
                                            boolean logErrorsEnabled = logErrors != null ? logErrors.booleanValue() : true;
                                            cloudHelper = AdChoicesFactory.create(adChoicesJson, null, additionalDataInfo.url, slotId, logErrorsEnabled, AdKeys.DEFAULT, context);
                                        }
                                    }
                                    additionalDataInfo.cloudHelper = cloudHelper;
                                    String advertisingLabel = request.advertisingLabel;
                                    // advertisingLabel is taken from the JSON only when the
                                    // request's label is null and the key exists; otherwise the
                                    // request's value is kept, even if null.
                                    additionalDataInfo.advertisingLabel = (advertisingLabel != null || !bannerJson.has("advertisingLabel")) ? advertisingLabel : bannerJson.optString("advertisingLabel");
                                }
                            }
                            if (additionalDataInfo != null) {
                                request.additionalRequests.add(additionalDataInfo);
                            }
                        } else {
                            // Any other banner type goes to BannerParser together with the
                            // mraid.js text read above; a null result leaves result.banner unset.
                            AdBanner parsedBanner = new BannerParser(request, slot, context).parse(bannerJson, this.mraidJs, callback);
                            if (parsedBanner != null) {
                                result.banner = parsedBanner;
                            }
                        }
                    }
                } else {
                    callback.onError(AdErrorType.NO_AD);
                }
            } else {
                // With no section for this slot, mediation is tried when the slot allows it. A
                // non-null MediationResult is stored on result. NO_SLOT is reported either way,
                // including when mediation produced a result.
                if (slot.mediationEnabled) {
                    JSONObject mediation = parse.optJSONObject("mediation");
                    if (mediation != null) {
                        MediationResult mediationResult = new JsonReader2(this, request, slot, context).parse(mediation, callback);
                        if (mediationResult != null) {
                            result.mediation = mediationResult;
                        }
                    }
                }
                callback.onError(AdErrorType.NO_SLOT);
            }
        }
        return result;
    }

    /**
     * Parses one banner object using the mraidJs stored by the last non-VAST parse. A null banner
     * reports NO_AD and returns null; otherwise a new AdResultImpl holds the banner.
     */
    @Override
    public final AdResult parseJsonResponse(JSONObject jSONObject, AdRequestInfo adRequestInfo, AdSlot adSlot, AdRequestCallback adRequestCallback, Context context) {
        BannerParser bannerParser = new BannerParser(adRequestInfo, adSlot, context);
        AdBanner parse = bannerParser.parse(jSONObject, this.mraidJs, adRequestCallback);
        if (parse == null) {
            adRequestCallback.onError(AdErrorType.NO_AD);
            return null;
        }
        AdResultImpl adResultImpl = new AdResultImpl();
        adResultImpl.banner = parse;
        return adResultImpl;
    }
}
