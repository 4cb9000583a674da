/*
 * Builds paging DataSource factories of card models from the local database. Feed rows are
 * converted a page at a time by a converter the caller supplies. Channel rows are mapped one by
 * one into explore channel cards, using the profile and home channel ids read from StateManager.
 */
package com.weldatra.advodroid.datarepository.cardfactory;

import android.arch.paging.DataSource;
import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.explore.cards.datamodelInitializers.ExploreChannelCardModelInitializer;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import javax.inject.Inject;

public class CardsModelFactory {
    private final ApplicationDataBase database;

    @Inject
    public CardsModelFactory(ApplicationDataBase database){
        this.database = database;
    }

    /**
     * mapByPage hands each whole loaded page to feedModelConverter.convert, so the converter
     * returns one list of card models per page of feed rows selected by feedType and channelId.
     */
    public DataSource.Factory<Integer, BaseCardModel> getCardsModelsFactory(String feedType, String channelId, FeedModelConverter feedModelConverter){
        return database.feedsDao().getFeedsDataSource(feedType, channelId)
                .mapByPage(feedModelConverter::convert);
    }

    /**
     * The profile id and home channel id are read once, when this factory is built, so every
     * channel card it later maps uses those values even if the stored state changes.
     */
    public DataSource.Factory<Integer, ExploreChannelCardModel> getChannelsModelsFactory(String nextPageUrl){
        final Context applicationContext = WeldaTraApplication.getInstance();
        final String profileId = StateManager.getProfileId(applicationContext);
        return database.contentChannelDao().getChannelsFactory(StateManager.getHomeChannelId(applicationContext))
                .map(channel -> ExploreChannelCardModelInitializer.initialize(channel, nextPageUrl, "", profileId));
    }
}
