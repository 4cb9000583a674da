/*
 * Room DAO that stores assistant bootstrap payloads as rows keyed by a type string and reads them
 * back by that key. saveBootstrapData splits one response into one row per section, and the two
 * queries return the stored bootstrap_data for a given type, either once or as observable
 * LiveData.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapResponse;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrapSearch;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

@Dao
public abstract class  AssistantBootstrapDao implements BaseDao<AssistantBootstrapEntity>{

    /**
     * Room runs the whole method in one transaction, so the landing, search and quick-access rows
     * commit together or not at all.
     */
    @Transaction
    public void saveBootstrapData(AssistantBootStrapResponse bootStrapResponse) {
        AssistantBootstrapEntity bootstrapEntity = new AssistantBootstrapEntity(AssistantBootstrapEntity.BootstrapTypesEnum.LANDING.getType(),bootStrapResponse.getLanding());
        insert(bootstrapEntity);

        AssistantBootStrapSearch assistantBootstrapSearch = bootStrapResponse.getSearch();
        // When the response has no search block, only the landing and quick-access rows are
        // written: two rows instead of six.
        if(assistantBootstrapSearch != null){
            AssistantBootstrapEntity defaultBootstrapEntity = new AssistantBootstrapEntity(AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_DEFAULT.getType(),assistantBootstrapSearch.getDefaultSearch());
            insert(defaultBootstrapEntity);

            AssistantBootstrapEntity peopleBootstrapEntity = new AssistantBootstrapEntity(AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_PEOPLE.getType(),assistantBootstrapSearch.getPeople());
            insert(peopleBootstrapEntity);

            AssistantBootstrapEntity channelsBootstrapEntity = new AssistantBootstrapEntity(AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_CHANNELS.getType(),assistantBootstrapSearch.getChannels());
            insert(channelsBootstrapEntity);

            AssistantBootstrapEntity contentsBootstrapEntity = new AssistantBootstrapEntity(AssistantBootstrapEntity.BootstrapTypesEnum.SEARCH_CONTENTS.getType(),assistantBootstrapSearch.getContents());
            insert(contentsBootstrapEntity);
        }

        AssistantBootstrapEntity quickAccessBootstrapEntity = new AssistantBootstrapEntity(AssistantBootstrapEntity.BootstrapTypesEnum.QUICK_ACCESS.getType(),bootStrapResponse.getQuickAccess());
        insert(quickAccessBootstrapEntity);
    }

    /**
     * Room re-runs this query whenever assistant_bootstrap changes and emits the new value to
     * observers, or null when no row has that type.
     */
    @Query("SELECT bootstrap_data FROM assistant_bootstrap WHERE bootstrap_type =?")
    public abstract LiveData<AssistantBootStrap> getBootstrapLiveData(String bootStrapType);

    /**
     * Synchronous read that returns null when no row matches; Room rejects it on the main thread
     * unless the database allows main-thread queries.
     */
    @Query("SELECT bootstrap_data FROM assistant_bootstrap WHERE bootstrap_type =?")
    public abstract AssistantBootStrap getBootstrapData(String bootStrapType);
}
