/*
 * Wraps one native ad's data (adSection) and connects it to a view controller (controller), a view
 * tracker (viewTracker) and a click handler. The constructor passes an EngineListener into the
 * controller, so clicks, media callbacks and video errors come back to this engine. A caller
 * registers a root view with c. That call first clears any earlier registration through
 * unregisterView, then fills the media area, card slider, call-to-action and icon, and starts
 * tracking. b reports card impressions, a handles a close by the user, and handleClick sends
 * clicks to the handler and then to the ad's listener.
 */
package com.my.target;

import D3.V0_2;

import ca.O0_2;
import ca.d2_2;
import ca.e2_2;
import ca.g1_2;
import ca.l2_2;
import ca.r3_2;
import ca.s2_2;
import ca.v3_2;
import ca.x3_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

public final class NativeAdEngine implements s2_2 {

    /**
     * Cards already reported by b. Checking this list keeps each card's "show" stat from firing
     * more than once for this engine.
     */
    public final ArrayList shownItems;
    public final ArrayList pendingItems;

    public final ja.b_2 data;
    public final ca.o_2 adSection;
    public final s0_2 controller;
    public final ka.b_2 viewBinder;
    public final ca.H_2 clickHandler;

    public final Z_2 viewTracker;
    /**
     * Starts as false, so b reports nothing until this is set to true.
     */
    public boolean trackingEnabled;

    public NativeAdEngine(ja.b_2 data, ca.o_2 adSection, Context context) {
        shownItems = new ArrayList();
        pendingItems = new ArrayList();
        clickHandler = new ca.H_2();
        this.data = data;
        this.adSection = adSection;
        ka.b_2 obj = new ka.b_2(adSection);
        viewBinder = obj;
        l2_2 richMediaData = adSection.M;
        // The tracker gets mode 3 when the section carries M data and mode 2 otherwise. The same M
        // object (possibly null) is passed along with the mode.
        viewTracker = Z_2.a(adSection, richMediaData != null ? 3 : 2, richMediaData, context);
        ca.L_2 adController = new ca.L_2(viewTracker, context);
        adController.c = data.l;
        // The listener holds both this engine and the ad data, so its callbacks can reach
        // handleClick and the ad's own listeners.
        s0_2 floatCallback = new s0_2(adSection, new EngineListener(this, data), adController);
        controller = floatCallback;
    }

    /**
     * Handles a close by the user. It records a "closedByUser" stat with value -1, clears
     * controller.d and its j reference, and calls e.d() and c(false). The registered root view, if
     * any, is made INVISIBLE, so it keeps its layout space.
     */
    public final void a(Context paramContext) {
        s0_2 floatCallback = controller;

        ca.t_2.d(floatCallback.c.a, "closedByUser", -1, paramContext);
        k_2 resultUtils = floatCallback.d;
        resultUtils.f();
        resultUtils.j = null;
        floatCallback.e.d();
        floatCallback.c(false);
        // Once n is true, later calls to c hide the root view instead of filling it.
        floatCallback.n = true;
        H_2 prefsStore = floatCallback.q;
        if (prefsStore != null) {
            ViewGroup view = prefsStore.f();
            if (view != null)
                view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reports impressions for card indices. For example, with 3 cards and indices {0, 5, 0}: card
     * 0 is reported, 5 is skipped as out of range, and the second 0 is skipped because card 0 is
     * already in shownItems.
     */
    public final void b(Context paramContext, int[] paramArrayOfInt) {
        if (!trackingEnabled) {
            return;
        }
        // When this returns null, only the "show" stat is sent for each card.
        String str = O0_2.q(paramContext);
        ArrayList items = adSection.e();

        for (int i1 : paramArrayOfInt) {
            ca.q_2 item = null;
            if (i1 >= 0 && i1 < items.size())
                item = (ca.E_2) items.get(i1);
            if (item == null)
                continue;
            if (shownItems.contains(item))
                continue;
            x3_2 statHolder = item.a;
            if (str != null)
                ca.t_2.c(statHolder, str, paramContext);
            ca.t_2.d(statHolder, "show", 1, paramContext);
            shownItems.add(item);
        }
    }

    @Override
    public final void c(View rootView, List clickViews, int closeIconId, la.b_2 mediaAdView) {
        boolean hasCards;

        // Clears any earlier registration first, so listeners and trackers from a previous view do
        // not stay attached.
        unregisterView();
        if (viewTracker != null) {
            viewTracker.d(rootView);
        }

        s0_2 controller = this.controller;
        ca.i0_2 slotKey = controller.c.K;
        // Records stage 1 with code 5000 before the checks. The failure paths below record 5001 or
        // 5003 through slotKey.b.
        slotKey.a(1, 5000);
        if (!(rootView instanceof ViewGroup)) {
            slotKey.b(1, 0, "rootView is not ViewGroup", 5001);
            M0.h_2.e(null, "NativeAdViewController: Unable to register view for displaying NativeAd " + rootView + ", should be instance of ViewGroup");
            return;
        }
        // This is true after a has run, so a closed ad stays hidden instead of being registered
        // again.
        if (controller.n) {
            slotKey.b(1, 1, null, 5003);
            M0.h_2.e(null, "NativeAdViewController: Registering ad was disabled by user");
            rootView.setVisibility(View.INVISIBLE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        ViewGroup adView = (ViewGroup) rootView;

        H_2.a_2 holder = new H_2.a_2();
        holder.d = 1;
        holder.a = adView;
        holder.c = clickViews;
        holder.b = mediaAdView;

        // Builds the holder in mode 1 from the root, the click views and the media view. The built
        // object becomes controller.q, which the later steps and the video-error path read.
        controller.q = holder.a();

        s0_2.e(controller.q, controller.s, controller.t);
        H_2 store = controller.q;
        controller.getClass();

        ViewGroup existingRoot = store.f();
        if (existingRoot == null) {
            M0.h_2.e(null, "NativeAdViewController: something wrong, adview is null");
            return;
        }
        Reference ref = store.g;
        p_2 cardSliderObj = null;
        if (ref != null)
            cardSliderObj = (p_2) ref.get();

        // m decides whether the media view and the slider take clicks. It is true when store.c is
        // null or store.q is set.
        controller.m = store.c == null || store.q;

        ca.o_2 section = controller.c;
        ca.U_2 clickAction = section.N;
        EngineListener listener = controller.g;

        // r exists only when the section has a click action N. Later steps fall back to other
        // click listeners when r is null.
        if (clickAction != null) {
            controller.r = new s0_2.a_2(clickAction, listener);
        }
        la.a_2 iconAdView = store.c();
        if (iconAdView == null) {
            section.K.b(1, 1, "iconAdView is null", 5001);
            M0.h_2.e(null, "NativeAdViewController: IconAdView component not found in ad view " + existingRoot.getClass().getName() + ". It will be required in future versions of sdk.");
        } else {
            // Sets bit 8 in the shared static flags when an icon view is found. Bit 4 below is set
            // when a media view is found.
            ca.r_2.a |= 8;
        }
        la.b_2 mediaAdView2 = store.d();
        if (mediaAdView2 == null) {
            M0.h_2.e(null, "NativeAdViewController: MediaAdView component not found in ad view " + existingRoot.getClass().getName() + ". It will be required in future versions of sdk.");
        } else {
            ca.r_2.a |= 4;
        }
        k_2 resultUtils = controller.d;
        // Hands controller.h to controller.d. The close path in a sets it back to null.
        resultUtils.j = controller.h;
        controller.i.c(existingRoot, store, controller, closeIconId);
        hasCards = controller.a;

        // Cards exist and the store already holds a slider. The slider is reused with j = 2, and
        // its saved state p is restored if there is one.
        if (hasCards && cardSliderObj != null) {
            controller.j = 2;
            cardSliderObj.setPromoCardSliderListener(listener);
            Parcelable sliderState = controller.p;
            if (sliderState != null) {
                cardSliderObj.b(sliderState);
            }
        } else {
            if (mediaAdView2 != null) {
                ga.d_2 promoMedia = section.p;
                // Cards exist but the store holds no slider. The promo image is set, then a slider
                // is found through f or created to fill the media view, and j becomes 3. The j !=
                // 2 check skips this step when a slider is already active.
                if (hasCards) {
                    // сначала картинка, затем слайдер карточек (создаётся, если его ещё нет)
                    controller.a(mediaAdView2, promoMedia);
                    if (controller.j != 2) {
                        controller.j = 3;
                        Context ctx = mediaAdView2.getContext();
                        v3_2 sliderView = controller.f(mediaAdView2);
                        if (sliderView == null) {
                            sliderView = new y8_2(ctx);
                            // Passing -1 for both sizes makes the new slider fill the media view
                            // (MATCH_PARENT).
                            mediaAdView2.addView(sliderView.getView(), new ViewGroup.LayoutParams(-1, -1));
                        }
                        Parcelable state = controller.p;
                        if (state != null) {
                            sliderView.b(state);
                        }
                        sliderView.getView().setClickable(controller.m);
                        sliderView.setupCards(section.e());
                        sliderView.setPromoCardSliderListener(listener);
                        sliderView.setVisibility(View.VISIBLE);
                        // Colour 0 is fully transparent, so only the slider shows.
                        mediaAdView2.setBackgroundColor(0);
                    }
                } else {
                    // No cards. If the promo bitmap is not loaded yet, the image is cleared and
                    // then loaded asynchronously, with e2_2 as the callback.
                    g1_2 imageView2 = (g1_2) mediaAdView2.getImageView();
                    if (promoMedia == null) {
                        imageView2.setImageBitmap(null);
                    } else {
                        Bitmap bitmap = promoMedia.a();
                        if (bitmap != null) {
                            imageView2.setImageBitmap(bitmap);
                        } else {
                            imageView2.setImageBitmap(null);
                            com.my.target.a_2.f(promoMedia, imageView2, new e2_2(controller));
                        }
                    }
                    // установка promoCta, promoCtaImage и листенера
                    ca.g_2 promoCta = null;
                    // The call-to-action is added only when a click action exists. The first g_2
                    // child is reused; if there is none, a new wrap-content one is added.
                    if ((controller.r != null)) {
                        int i;
                        int childCount = mediaAdView2.getChildCount();

                        for (i = 0; i < childCount; ++i) {
                            View lcard = mediaAdView2.getChildAt(i);
                            if (lcard instanceof ca.g_2) {
                                promoCta = (ca.g_2) lcard;
                                break;
                            }

                            promoCta = null;
                        }
                        if (promoCta == null) {
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            promoCta = new ca.g_2(mediaAdView2.getContext());
                            mediaAdView2.addView(promoCta, params);
                        }
                        String promoCtaTxt = section.O;
                        ga.d_2 promoCtaImg = section.P;
                        promoCta.a.setText(promoCtaTxt);
                        promoCta.b.setImageData(promoCtaImg);

                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) promoCta.a.getLayoutParams();
                        // The text gets a left margin of twice O0_2.c(4, ...) when a CTA image is
                        // present, and no margin otherwise.
                        lp.leftMargin = promoCtaImg == null ? 0 : O0_2.c(4, promoCta.getContext()) * 2;
                        promoCta.setOnClickListener(controller.r);
                    }
                    // Video path. j becomes 1 and the media view is sized from M's dimensions. The
                    // video controller o is created once and then reused across registrations.
                    if (controller.k) {
                        boolean hasPromoCta = promoCta != null;
                        controller.j = 1;
                        l2_2 videoDataObj = section.M;
                        ga.e_2 videoData = null;
                        if (videoDataObj != null) {
                            int videoW = videoDataObj.a();
                            int videoH = videoDataObj.d();
                            mediaAdView2.a(videoW, videoH);
                            videoData = (ga.e_2) videoDataObj.Z;
                        }
                        if (videoData != null) {
                            if (controller.o == null)
                                controller.o = new l0_2(section, videoDataObj, videoData, controller.b);

                            if (controller.r != null)
                                mediaAdView2.setOnClickListener(controller.r);
                            else {
                                mediaAdView2.setOnClickListener(new F3.W_2(controller, 2));
                            }
                            l0_2 videoController = controller.o;
                            videoController.u = listener;
                            // Both w and x record whether a call-to-action view exists.
                            videoController.w = hasPromoCta;
                            videoController.x = hasPromoCta;
                            videoController.s = listener;
                            H_2 prefs2 = controller.q;
                            if (prefs2 != null) {
                                View prefsView = prefs2.f();
                                // The context comes from the registered root, or is null when q
                                // has no view.
                                videoController.e(mediaAdView2, prefsView != null ? prefsView.getContext() : null);
                            }
                        }
                    } else {
                        // Static path. j becomes 0, the image is shown and the play button and
                        // progress bar are hidden. A click listener is set only when m is true.
                        controller.a(mediaAdView2, promoMedia);
                        controller.j = 0;
                        mediaAdView2.getImageView().setVisibility(View.VISIBLE);
                        mediaAdView2.getPlayButtonView().setVisibility(View.GONE);
                        mediaAdView2.getProgressBarView().setVisibility(View.GONE);
                        if (controller.m) {
                            if (controller.r != null) {
                                mediaAdView2.setOnClickListener(controller.r);
                            } else {
                                mediaAdView2.setOnClickListener(new J3.C_2(controller, 5));
                            }
                        }

                    }
                }

            }
        }
        // сетим и фетчим иконку
        if (iconAdView != null) {
            ImageView iconView = iconAdView.getImageView();
            if (iconView instanceof g1_2) {
                g1_2 imageView3 = (g1_2) iconView;
                ga.d_2 iconData = section.q;
                if (iconData == null) {
                    iconView.setImageBitmap(null);
                    imageView3.d = 0;
                    imageView3.c = 0;
                } else {
                    // When either icon dimension is not positive, 100x100 is used. For example,
                    // 0x64 gives d = 100 and c = 100.
                    int bW = iconData.b;
                    int bH = iconData.c;
                    if (bW <= 0 || bH <= 0) {
                        bH = 100;
                        bW = 100;
                    }
                    imageView3.d = bW;
                    imageView3.c = bH;
                    Bitmap bitmap = iconData.a();
                    if (bitmap != null) {
                        iconView.setImageBitmap(bitmap);
                    } else {
                        // The icon bitmap is not cached yet, so it is loaded asynchronously with
                        // d2_2 as the callback.
                        com.my.target.a_2.f(iconData, iconView, new d2_2(controller));
                    }
                }
            }
        }
        Context androidContext = existingRoot.getContext();
        int i = ca.r_2.a;
        // Posts a V0_2 built from the root's context and the value 4 to P_2.c.
        ca.P_2.c(new V0_2(androidContext, 4));
        // Tracking starts only after all views are filled: d on controller.d, then b and c on
        // tracker e, then f.a with the store.
        resultUtils.d(existingRoot);
        r3_2 tracker = controller.e;
        tracker.b(existingRoot);
        tracker.c();
        controller.f.a(store);
    }

    @Override
    public final ka.b_2 d() {
        return viewBinder;
    }

    /**
     * With a url, records stage 2 with code 7000 and opens the url through the handler. Without
     * one, it falls back to handler.b. The ad's listener onClick runs even when ad is null.
     */
    public final void handleClick(ca.q_2 ad, String url, int section, Context context) {
        if (ad != null) {
            ca.H_2 handler = clickHandler;
            if (url != null) {
                ad.K.a(2, 7000);
                handler.c(ad, url, section, context);
            } else {
                handler.b(ad, section, context);
            }
        }
        ja.b_2 data = this.data;
        ja.b_2.a_2 listener = data.h;
        if (listener != null) {
            listener.onClick(data);
        }
    }

    @Override
    public final void unregisterView() {
        // Resets the controller first, then the view tracker if one was created.
        controller.g();
        if (viewTracker != null) {
            viewTracker.g();
        }
    }

    public static final class EngineListener implements p_2.a_2, com.my.target.a_2.b_2 {

        public final NativeAdEngine engine;
        public final ja.b_2 nativeAd;

        public EngineListener(NativeAdEngine engine, ja.b_2 nativeAd) {
            this.engine = engine;
            this.nativeAd = nativeAd;
        }

        /**
         * A click from a card or slider. It is ignored when view is null. The whole adSection is
         * passed as the clicked item, with no url.
         */
        public final void a(View view, int section) {
            NativeAdEngine engine = this.engine;
            engine.getClass();
            M0.h_2.d(null, "NativeAdEngine: Click received by native ad");
            if (view != null) {
                Context context = view.getContext();
                ca.o_2 items = engine.adSection;
                engine.handleClick(items, null, section, context);
            }
        }

        /**
         * Answers data.i. When play is false, or when no engine d() result or image p exists, it
         * reports (null, false). It reports (p, true) only when p is found through data.g.
         */
        @Override
        public final void a(boolean play) {
            final ja.b_2 data = nativeAd;
            final ia.j_2.a_2 listener = data.i;

            if (listener == null) {
                return;
            }

            if (!play) {
                listener.b(null, false);
                return;
            }

            s2_2 engine = data.g;
            ka.a_2 optImageData = null;
            if (engine != null)
                optImageData = engine.d();

            if (optImageData == null) {
                listener.b(null, false);
                return;
            }

            ga.d_2 isNotOnRails = optImageData.p;
            if (isNotOnRails == null) {
                listener.b(null, false);
            } else {
                listener.b(isNotOnRails, true);
            }
        }

        /**
         * Handles a video error. It turns off video (k = false, j = 0), calls q() on any video
         * controller, and switches the media view to the static image.
         */
        public final void b() {
            NativeAdEngine engine = this.engine;
            engine.getClass();
            M0.h_2.d(null, "NativeAdEngine: Video error");
            s0_2 controller = engine.controller;
            controller.k = false;
            controller.j = 0;
            l0_2 video = controller.o;
            if (video != null)
                video.q();

            H_2 prefsStore = controller.q;
            if (prefsStore != null) {
                la.b_2 mView = prefsStore.d();

                if (mView != null) {
                    // -1118482 is the ARGB value 0xFFEEEEEE, an opaque light grey.
                    mView.setBackgroundColor(-1118482);

                    p_2 slider = controller.f(mView);
                    if (slider != null) {
                        // Saves the slider state into p before hiding the slider, so the next c
                        // can restore it through sliderState or state.
                        controller.p = slider.getState();
                        slider.a();
                        ((View) slider).setVisibility(View.GONE);
                    }

                    ca.o_2 content = controller.c;
                    ga.d_2 imageData = content.p;
                    controller.a(mView, imageData);
                    mView.getImageView().setVisibility(View.VISIBLE);
                    mView.getProgressBarView().setVisibility(View.GONE);
                    mView.getPlayButtonView().setVisibility(View.GONE);
                    // The media view takes clicks again only when m allows it, as in the static
                    // path of c.
                    if (controller.m) {
                        mView.setOnClickListener(new B3.c_2(controller, 3));
                    }
                }
            }
        }
    }
}
