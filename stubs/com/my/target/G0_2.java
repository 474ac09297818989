package com.my.target;

import android.content.Context;

import app.food.FoodListViewModel;

/**
 * Stand-in for the myTarget ads SDK (no registry serves it): its native ad view's click handler
 * (obfuscated name G0), which a click on an ad hands the ad's data to. No ad is loaded or opened.
 */
public final class G0_2 {
    public final G0_2 a = this;

    public void f(FoodListViewModel ad, Context context) {
    }
}
