package com.weldatra.advodroid.carouselcards.cards.datamodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import com.weldatra.advodroid.activity.MainActivity;

/**
 * Last item of a carousel of channels: leads to the explore tab to find more channels.
 */
public class CarouselFollowingSLFooterModel extends BaseObservable {

    public void openExplore(View view) {
        Context context = view.getContext();
        context.startActivity(MainActivity.makeIntent(context, "explore"));
    }
}
