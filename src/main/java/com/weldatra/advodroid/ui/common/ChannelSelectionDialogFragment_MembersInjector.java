/*
 * Gives a ChannelSelectionDialogFragment its channel cache through Dagger: injectMembers asks the
 * held provider for a ChannelCacheManager and passes it to the static setter, which assigns the
 * fragment's field directly.
 */
package com.weldatra.advodroid.ui.common;

import com.weldatra.advodroid.cache.ChannelCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelSelectionDialogFragment_MembersInjector implements MembersInjector<ChannelSelectionDialogFragment> {
  private Provider<ChannelCacheManager> mChannelManagerProvider;

  public ChannelSelectionDialogFragment_MembersInjector(
      Provider<ChannelCacheManager> mChannelManagerProvider) {
    this.mChannelManagerProvider = mChannelManagerProvider;
  }

  @Override
  public void injectMembers(ChannelSelectionDialogFragment instance) {
    // The provider is queried on every injection, so whether fragments share one manager depends
    // on how the provider is scoped.
    injectMChannelManager(instance, mChannelManagerProvider.get());

  }

  public static void injectMChannelManager(ChannelSelectionDialogFragment instance, ChannelCacheManager mChannelManager) {
    instance.mChannelManager = mChannelManager;
  }
}
