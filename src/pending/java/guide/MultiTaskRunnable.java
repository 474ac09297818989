/*
 * Runs one of four tasks, chosen by type. Type 0 logs a page event for a GuideIntroActivity with
 * the String payload through AnalyticsLogger2. Types 1 and 2 pass their target and payload to the
 * static helpers E1_2.a and x2_2.a. Any other type places the three cards of a CardCarousel at
 * their start positions, resizes the container, runs the payload callback and starts animateCards.
 */
package guide;

import android.view.View;
import android.view.ViewGroup;

import app.analytics.AnalyticsLogger2;
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;
import challenge.ui.CardCarousel;
import challenge.ui.CarouselCallback;

import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.l2_2;
import com.inmobi.media.x2_2;
import com.inmobi.media.z5_2;

public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    public MultiTaskRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object payload = this.payload;
        Object target = this.target;

        switch (type) {
            case 0: {
                String lastPageType = AnalyticsLogger2.lastPageType;
                AnalyticsLogger2.Companion.logEvent((GuideIntroActivity) target, (String) payload);
                break;
            } case 1: {
                com.inmobi.media.E1_2.a((com.inmobi.media.E1_2) target, (InMobiAudio) payload);
                break;
            }
            case 2: {
                x2_2.a((l2_2) target, (z5_2) payload);
                break;
            }
            default: {
                CardCarousel carousel = (CardCarousel) target;

                // All sizes come from cards[0], and three cards are indexed, so cards needs at
                // least three entries.
                float cardWidth = carousel.cards[0].getWidth();
                float cardHeight = carousel.cards[0].getHeight();
                float spacing = carousel.spacing;
                // Example: card width 300 and spacing 40 give an offset of 260, the x shift used
                // for the second and third cards.
                carousel.offset = cardWidth - spacing;

                // Setup card positions for scroll animation
                carousel.cards[0].setTranslationX(0.0f);
                carousel.cards[0].setScaleX(1.0f);
                carousel.cards[0].setScaleY(1.0f);
                carousel.cards[0].setTranslationZ(0.0f);

                // Card 1 sits at the offset and above card 0 in z; card 2 shares card 1's x and is
                // drawn highest, with translationZ 2.
                carousel.cards[1].setTranslationX(carousel.offset);
                carousel.cards[1].setScaleX(1.0f);
                carousel.cards[1].setScaleY(1.0f);
                carousel.cards[1].setTranslationZ(1.0f);

                carousel.cards[2].setTranslationX(carousel.offset);
                carousel.cards[2].setScaleX(0.0f);  // Hidden: scale = 0
                carousel.cards[2].setScaleY(0.0f);
                carousel.cards[2].setTranslationZ(2.0f);

                // Pivots at the left edge for cards 0 and 1 and at the right edge for card 2 fix
                // the side each card scales from; all of them are centred vertically.
                carousel.cards[0].setPivotX(0.0f);
                carousel.cards[0].setPivotY(cardHeight / 2.0f);

                carousel.cards[1].setPivotX(0.0f);
                carousel.cards[1].setPivotY(cardHeight / 2.0f);

                carousel.cards[2].setPivotX(cardWidth);
                carousel.cards[2].setPivotY(cardHeight / 2.0f);

                // Resize container: width = 2 * cardWidth - spacing
                View container = carousel.container;
                ViewGroup.LayoutParams params = container.getLayoutParams();
                // Example: width 300 and spacing 40 give 560, which covers card 0 at x 0 and card
                // 1 at x 260, each 300 wide.
                params.width = (int)((2 * cardWidth) - spacing);
                container.setLayoutParams(params);

                // Execute callback and start animation
                ((CarouselCallback) payload).invoke();
                // The callback has already run, and the cards are in their start positions when
                // the animation begins.
                CardCarousel.animateCards(carousel.cards[0], carousel.cards[1], carousel.cards[2]);
                break;
            }
        }
    }
}
