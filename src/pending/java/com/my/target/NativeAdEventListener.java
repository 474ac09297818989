/*
 * Handles view events for a native ad through the FloatCallback given at construction. On
 * impression it fires the view tracker, and only the first time per engine it records shown-card
 * statistics, logs the banner id and notifies the ad's show listener. On a visibility change it
 * resets the controller when there is no video view, and otherwise forwards the visibility only in
 * mode 1.
 */
package com.my.target;

import android.view.View;

import cards.SocialNetworkAdKeys;
import nativeads.NativeAd;

import java.lang.ref.Reference;

public final class NativeAdEventListener extends ResultUtils.ViewEventListener {
    public final FloatCallback controller;

    public NativeAdEventListener(FloatCallback controller) {
        this.controller = controller;
    }

    @Override
    public final void onImpression() {
        FloatCallback controller = this.controller;
        VideoEngineImpl videoEngine = controller.videoEngine;
        View view = videoEngine != null ? videoEngine.getView() : null;
        // Nothing is tracked until the video engine has a view, whose context trackShows needs.
        if (view == null) return;
        final NativeAdEngine nativeAdEngine = controller.holder.engine;
        final ImageHolder imageHolder = nativeAdEngine.viewTracker;
        if (imageHolder != null) {
            imageHolder.track();
        }
        // trackingEnabled makes the statistics, log line and listener callback happen once per
        // engine, while the view tracker above runs on every impression.
        if (!nativeAdEngine.trackingEnabled) {
            nativeAdEngine.trackingEnabled = true;
            FloatCallback controller2 = nativeAdEngine.controller;
            int[] activeShowStatNumbers = null;
            VideoEngineImpl videoEngine2 = controller2.videoEngine;
            if (videoEngine2 != null) {
                int mode = controller2.mode;
                SocialNetwork cardView = null;
                // Visible card numbers come from the card view held through a Reference in mode 2,
                // or from the sender for the current card in mode 3; other modes record no card
                // shows.
                if (mode == 2) {
                    final Reference viewRef = videoEngine2.cardViewRef;
                    if (viewRef != null) {
                        cardView = (SocialNetwork) viewRef.get();
                    }
                } else if (mode == 3) {
                    SocialNetworkAdKeys currentCard = videoEngine2.getCurrentCard();
                    if (currentCard != null) {
                        cardView = controller2.findSender(currentCard);
                    }
                }
                if (cardView != null) {
                    activeShowStatNumbers = cardView.getVisibleCardNumbers();
                }
            }
            if (activeShowStatNumbers != null) {
                nativeAdEngine.trackShows(view.getContext(), activeShowStatNumbers);
            }
            final NativeAd nativeAd = nativeAdEngine.nativeAd;
            final NativeAd.ShowListener showListener = nativeAd.showListener;
            final StringBuilder sb = new StringBuilder("NativeAdEngine: Ad shown, banner id = ");
            KLog.logger.logWithId(nativeAdEngine.adSection.bannerId, null, sb);
            if (showListener != null) {
                showListener.onShow(nativeAd);
            }
        }
    }

    @Override
    public final void onVisibilityChanged(final boolean b) {
        final FloatCallback controller = this.controller;
        final VideoEngineImpl videoEngine = controller.videoEngine;
        // Without a video view the controller is reset instead of being updated.
        if (videoEngine == null || videoEngine.getView() == null) {
            controller.reset();
            return;
        }
        if (controller.mode != 1) {
            return;
        }
        controller.updateVisibility(b);
    }
}
