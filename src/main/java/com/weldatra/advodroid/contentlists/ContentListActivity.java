/*
 * Shows one of several content lists (likes, recent activity, submission summary, search results,
 * bookmarks), chosen by a list type read from the launch extras or from saved state. onCreate
 * reads the bundle and resolves the type, and finishes at once if there is none. Otherwise it
 * inflates the bound layout and builds the toolbar data model for that type. On first creation it
 * then places the matching fragment in root_container. Bookmarks instead get a tabbed pager backed
 * by FilterPagerAdapter. Between onResume and onPause the activity listens on EventBus to update
 * the toolbar and show snackbars, and makeIntent and onSaveInstanceState write the same bundle
 * keys that onCreate reads.
 */
package com.weldatra.advodroid.contentlists;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.FeedSuperActivity;
import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.advodroid.databinding.ContentListActivityViewBinding;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.events.ContentListUpdateEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import com.weldatra.advodroid.events.TabSelectionEvents;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.util.FragmentUtil;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields are filled from the bundle in onCreate and written back under the same keys in
 * onSaveInstanceState, so they survive recreation.
 */
public class ContentListActivity extends FeedSuperActivity implements BaseFragment.FragmentBackHandlerInterface {
    private ApplicationConstants.ContentListType contentListType;
    private String feedId;
    private String contentId;
    private ContentListActivityViewBinding mViewBinder;
    private LikesListFragment mLikesListFragment;
    private RecentActivityListFragment mRecentListFragment;
    private SubmitSummaryListFragment mSubmitSummaryListFragment;
    private SearchViewAllListFragment mSearchViewAllListFragment;
    private ContentListActivityDataModel mContentListActivityData;
    private Bundle mBundle;
    private FilterPagerAdapter mFilterPagerAdapter;
    private TabLayout.OnTabSelectedListener mTabSelectedListener;
    /**
     * Pager index kept by the tab listener, so a reselect can tell whether the user tapped the tab
     * that is already showing.
     */
    private int mPreviousTabPosition = 0;
    private String mProfileId;
    private String mEndPoint;
    private ApplicationConstants.ShortListType shortListType;
    private String mSecondaryTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content view; FLAG_SECURE blocks screenshots and display on non-secure
        // screens for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // After recreation the saved bundle replaces the intent extras; both use the same keys, so
        // the reads below work for either source.
        mBundle = (savedInstanceState == null) ? getIntent().getExtras() : savedInstanceState;

        if (mBundle != null) {
            feedId = mBundle.getString("feed_id");
            contentId = mBundle.getString("content_id");
            mEndPoint = mBundle.getString("api_url");
            contentListType = extractContentListType();
            mSecondaryTitleText = mBundle.getString("secondary_title_text");
            mProfileId = mBundle.getString("user_id");
            // A missing key gives null here, which getShortListTypeTitle turns into an empty
            // title.
            shortListType = (ApplicationConstants.ShortListType) mBundle.get("shorts_list_type");
        }

        // With no bundle, a missing type or a deep-link ordinal that matches no constant, the
        // activity closes before any layout is inflated.
        if (contentListType == null) {
            finish();
        } else {
            mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_content_list);

            if (mViewBinder.toolbar != null) {
                setSupportActionBar(mViewBinder.toolbar);
                // The built-in title is hidden because the title is shown through the bound data
                // model; the up arrow reaches onOptionsItemSelected, which calls onBackPressed.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            initializeDataModel();

            // initializeDataModel must run before this binding call: it creates the model and also
            // sets up views such as the pager and toolbar image.
            mViewBinder.setData(mContentListActivityData);

            // Fragments are added only on first creation, because after recreation the
            // FragmentManager restores the one already added. BOOKMARK has no case here since its
            // pager was set up in initializeDataModel.
            if (savedInstanceState == null) {
                switch (contentListType) {
                    case LIKE:
                        openContentLikeFragment();
                        break;
                    case RECENT:
                        openRecentListFragment();
                        break;
                    case SUBMISSION_SUMMARY:
                        openSubmissionSummaryListFragment();
                        break;
                    case SEARCH_VIEW_ALL:
                        openSearchViewAllListFragment();
                        break;
                }
            }
        }
    }

    /**
     * Resolves the list type from one of two encodings, stores it in the field and returns it.
     * Deep links carry the enum ordinal as a decimal string, matched by scanning values(); for
     * example "1" picks the second declared constant. Ordinary intents and saved state carry the
     * serialized enum. Saved state has no deep-link flag, which reads as false, so it always takes
     * the serialized branch. If nothing matches, the field keeps its previous value.
     */
    private ApplicationConstants.ContentListType extractContentListType() {
        if(mBundle.getBoolean("is_deep_link_flag")){
            String contentListTypeId = mBundle.getString("content_list_type");
            ApplicationConstants.ContentListType[] typeList = ApplicationConstants.ContentListType.values();
            for (ApplicationConstants.ContentListType type : typeList) {
                if(type.ordinal() == Integer.parseInt(contentListTypeId)){
                    contentListType = type;
                    break;
                }
            }
        }else{
             contentListType = (ApplicationConstants.ContentListType) mBundle.get("content_list_type");
        }
        return contentListType;
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with registering in onResume, so events reach the activity only
        // while it is in the foreground and it is never registered twice.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    /**
     * Base intent builder. The user id is stored under both "user_id" and "profile_id", but
     * onCreate reads only "user_id". The label becomes the secondary title text.
     */
    public static Intent makeIntent(Context context, String feedId, String contentId, ApplicationConstants.ContentListType contentListType, String label, String userId) {
        Intent intent = new Intent(context, ContentListActivity.class);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("content_id", contentId);
        intent.putExtra("user_id", userId);
        intent.putExtra("profile_id", userId);
        intent.putExtra("content_list_type", contentListType);
        intent.putExtra("secondary_title_text", label);
        return intent;
    }

    /**
     * Adds the submission filter that picks the title and is passed on to
     * SubmitSummaryListFragment.
     */
    public static Intent makeIntent(Context context, String feedId, String contentId, ApplicationConstants.ContentListType contentListType,
                                    String label, String userId, ApplicationConstants.ShortListType shortListType) {
        Intent intent = makeIntent(context, feedId, contentId, contentListType, label, userId);
        intent.putExtra("shorts_list_type", shortListType);
        return intent;
    }

    /**
     * Adds the endpoint that is handed to SearchViewAllListFragment as "api_url".
     */
    public static Intent makeIntent(Context context, String feedId, String contentId, ApplicationConstants.ContentListType contentListType,
                                    String label, String userId, String endPoint) {

        Intent intent = makeIntent(context, feedId, contentId, contentListType, label, userId);
        intent.putExtra("api_url", endPoint);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread. A blank secondary title
     * leaves the current one in place. A color tint or icon value of -1 means no change for that
     * part.
     */
    @Subscribe
    public void onEvent(ContentListUpdateEvent contentListUpdateEvent) {
        if (mContentListActivityData != null) {
            if (StringUtils.isNotBlank(contentListUpdateEvent.getSecondaryTitle())) {
                mViewBinder.secondaryTitle.setVisibility(View.VISIBLE);
                mContentListActivityData.setTitleSecondaryText(contentListUpdateEvent.getSecondaryTitle());
                if (contentListUpdateEvent.getColorTint() != -1) {
                    mViewBinder.secondaryTitle.setTextColor(contentListUpdateEvent.getColorTint());
                }
            }

            if (contentListUpdateEvent.getSecondaryIcon() != -1) {
                mViewBinder.toolbarImage.setVisibility(View.VISIBLE);
                // The drawable is mutated before tinting so the tint does not spread to other
                // users of the same drawable resource.
                Drawable secondaryIcon = ContextCompat.getDrawable(this, contentListUpdateEvent.getSecondaryIcon());
                UIUtil.tintDrawable(secondaryIcon.mutate(), contentListUpdateEvent.getColorTint());
                mViewBinder.toolbarImage.setImageDrawable(secondaryIcon);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the keys onCreate reads, so a recreated activity restores the same list. The
        // deep-link flag is not saved, so the type is read back as a serialized enum.
        outState.putSerializable("content_list_type", contentListType);
        outState.putString("feed_id", feedId);
        outState.putString("content_id", contentId);
        outState.putString("api_url", mEndPoint);
        outState.putString("secondary_title_text", mSecondaryTitleText);
        outState.putString("user_id", mProfileId);
        outState.putString("profile_id", mProfileId);
        outState.putSerializable("shorts_list_type", shortListType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }

    /**
     * MAIN thread mode delivers this on the UI thread, so the snackbar can be shown whoever posts
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoNetworkEvent event) {
        SnackBarUtils.showOfflineSnackBar(this, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostNotPublishedEvent event) {
        // The snackbar is attached to the view with id body and shows the event's string resource
        // on a black background with centered text.
        Snackbar snackBar = Snackbar.make(findViewById(R.id.body), event.resId, Snackbar.LENGTH_LONG);
        View view = snackBar.getView();
        int backgroundColor = getResources().getColor(R.color.black);
        view.setBackgroundColor(backgroundColor);

        TextView textView =(TextView)view.findViewById(R.id.snackbar_text);
        snackBar.setActionTextColor(getResources().getColor(R.color.feed_bg_color));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackBar.show();
    }

    private void openContentLikeFragment() {
        // A likes list needs both ids; without them the user gets a toast and the activity closes
        // with no fragment added.
        if ((contentListType == ApplicationConstants.ContentListType.LIKE
                && (feedId == null || contentId == null))) {
            UIUtil.toastNotifyAboutWrongOpenParameters();
            finish();
        } else {
            mLikesListFragment = new LikesListFragment();

            Bundle bundle = new Bundle();
            bundle.putString("feed_id", feedId);
            bundle.putString("content_id", contentId);
            bundle.putSerializable("content_list_type", contentListType);
            mLikesListFragment.setArguments(bundle);

            FragmentUtil.replaceFragment(getSupportFragmentManager(), mLikesListFragment, R.id.root_container, null);
        }
    }

    /**
     * Recent activity needs only the user id.
     */
    private void openRecentListFragment() {
        mRecentListFragment = new RecentActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", mProfileId);
        mRecentListFragment.setArguments(bundle);
        FragmentUtil.replaceFragment(getSupportFragmentManager(), mRecentListFragment, R.id.root_container, null);
    }

    /**
     * Search "view all" gets the user id plus the endpoint from the intent, which may be null if
     * it was built with an overload that has no endpoint.
     */
    private void openSearchViewAllListFragment() {
        mSearchViewAllListFragment = new SearchViewAllListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("user_id", mProfileId);
        bundle.putString("api_url", mEndPoint);

        mSearchViewAllListFragment.setArguments(bundle);
        FragmentUtil.replaceFragment(getSupportFragmentManager(), mSearchViewAllListFragment, R.id.root_container, null);
    }

    /**
     * Passes the user id and the submission filter; the same filter also sets the toolbar title.
     */
    private void openSubmissionSummaryListFragment() {
        mSubmitSummaryListFragment = new SubmitSummaryListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("user_id", mProfileId);
        bundle.putSerializable("shorts_list_type", shortListType);

        mSubmitSummaryListFragment.setArguments(bundle);
        FragmentUtil.replaceFragment(getSupportFragmentManager(), mSubmitSummaryListFragment, R.id.root_container, null);
    }

    /**
     * Resolves the type again from mBundle and replaces the model. The per-type setup then picks
     * the title, the secondary text, whether tabs show and whether the toolbar image shows. A type
     * with no case keeps an empty model.
     */
    private void initializeDataModel() {
        ApplicationConstants.ContentListType contentListType = extractContentListType();
        mContentListActivityData = new ContentListActivityDataModel();
        switch (contentListType) {

            case BOOKMARK:
                initializeBookmarListDataModel();
                break;
            case LIKE:
                initializeLikeListDataModel();
                break;
            case RECENT:
                initializeRecentListDataModel();
                break;
            case SUBMISSION_SUMMARY:
                initializeSubmissionListDataModel();
                break;
            case SEARCH_VIEW_ALL:
                initializeSearchViewAllListDataModel();
                break;
        }
    }

    /**
     * Maps the submission filter to a title string. A null filter, or one not listed here, gives
     * an empty string: the submission list shows it as is, while the recent list falls back to its
     * default title.
     */
    private String getShortListTypeTitle() {
        String retval = "";
        if (shortListType != null) {
            if (shortListType.equals(ApplicationConstants.ShortListType.SCHEDULED)) {
                retval = getString(R.string.scheduled);
            } else if (shortListType.equals(ApplicationConstants.ShortListType.ARCHIVED)) {
                retval = getString(R.string.archived);
            } else if (shortListType.equals(ApplicationConstants.ShortListType.PENDING)) {
                retval = getString(R.string.in_review);
            } else if (shortListType.equals(ApplicationConstants.ShortListType.PUBLISHED)) {
                retval = getString(R.string.your_posts);
            } else if (shortListType.equals(ApplicationConstants.ShortListType.RECENT)) {
                retval = getString(R.string.recent_activity);
            }
        }
        return retval;
    }

    /**
     * Subclasses ViewPagerOnTabSelectedListener, so super.onTabSelected moves the pager. It is
     * added alongside the listener installed by setupWithViewPager. Selecting a tab hides the
     * keyboard, expands the app bar and records the position. A reselect posts a RESELECTED
     * TabSelectionEvents with that index only when the pager is still on the recorded page.
     */
    private void initializeTabListener() {
        mTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mViewBinder.viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                UIUtil.hideKeyboard(ContentListActivity.this);
                mViewBinder.appbar.setExpanded(true, true);
                mPreviousTabPosition = mViewBinder.viewPager.getCurrentItem();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                UIUtil.hideKeyboard(ContentListActivity.this);
                int currentTabPosition = mViewBinder.viewPager.getCurrentItem();
                if (mPreviousTabPosition == currentTabPosition) {
                    mViewBinder.appbar.setExpanded(true, true);
                    EventBus.getDefault().post(new TabSelectionEvents(mPreviousTabPosition, ApplicationConstants.TabSelectionEvent.RESELECTED));
                }
                mPreviousTabPosition = mViewBinder.viewPager.getCurrentItem();
            }
        };

        mViewBinder.tabs.addOnTabSelectedListener(mTabSelectedListener);

    }

    @Override
    public void onBackPressed() {
        // When this activity is the task's root, DeeplinkBackstackManagment.manageBackstack runs
        // before the default back handling finishes it.
        if (isTaskRoot()) {
            DeeplinkBackstackManagment.manageBackstack(this);
        }
        super.onBackPressed();
    }

    /**
     * Bookmarks get two tabs, All and Unread. The adapter turns each tab title into a filter, so
     * the strings used here must match the one FilterPagerAdapter compares against. With an
     * offscreen limit of 1 and only two pages, both pages stay alive.
     */
    private void initializeBookmarListDataModel() {
        mContentListActivityData.setTitle(getString(R.string.bookmarks));
        mContentListActivityData.setDisplayTabs(true);
        mViewBinder.viewPager.setOffscreenPageLimit(1);
        List<String> tabs = new ArrayList<String>();
        tabs.add(getString(R.string.all));
        tabs.add(getString(R.string.unread));
        mFilterPagerAdapter = new FilterPagerAdapter(getSupportFragmentManager(), tabs, mViewBinder.viewPager,
                ApplicationConstants.ContentListType.BOOKMARK, mProfileId);
        mViewBinder.viewPager.setAdapter(mFilterPagerAdapter);
        mViewBinder.tabs.setupWithViewPager(mViewBinder.viewPager);
        mViewBinder.tabs.setSelectedTabIndicatorColor(AssetManager.getProgramAccentColor(this));
        mViewBinder.tabs.setTabTextColors(ContextCompat.getColor(this, R.color.actionbar_tab_text_unselected),
                AssetManager.getProgramAccentColor(this));
        // Registered after setupWithViewPager, because the listener needs the pager that the tabs
        // are already linked to.
        initializeTabListener();
    }

    private void initializeSubmissionListDataModel() {
        String title = getShortListTypeTitle();
        mContentListActivityData.setTitle(title);
        // INVISIBLE hides the toolbar image but keeps its space, so the title stays where it is.
        mViewBinder.toolbarImage.setVisibility(View.INVISIBLE);
        mContentListActivityData.setDisplayTabs(false);
    }

    private void initializeRecentListDataModel() {
        String title = getShortListTypeTitle();
        mContentListActivityData.setTitle(StringUtils.isBlank(title) ? getString(R.string.recent_activity) : title);
        mViewBinder.toolbarImage.setVisibility(View.INVISIBLE);
        mContentListActivityData.setDisplayTabs(false);
    }

    private void initializeSearchViewAllListDataModel() {
        // The search list's title is the label passed to makeIntent.
        mContentListActivityData.setTitle(mSecondaryTitleText);
        mViewBinder.toolbarImage.setVisibility(View.INVISIBLE);
        mContentListActivityData.setDisplayTabs(false);
    }

    private void initializeLikeListDataModel() {
        // The icon is mutated so tinting it white does not change other uses of the same drawable;
        // the color filter also forces it white.
        Drawable likeIconDrawable = ContextCompat.getDrawable(this, R.drawable.like_black);
        likeIconDrawable = UIUtil.tintDrawable(likeIconDrawable.mutate(), R.color.white);
        mViewBinder.toolbarImage.setImageDrawable(likeIconDrawable);
        mViewBinder.toolbarImage.setColorFilter(Color.WHITE);
        mViewBinder.toolbarImage.setVisibility(View.VISIBLE);
        mContentListActivityData.setTitle(getString(R.string.likes));
        mViewBinder.secondaryTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        mContentListActivityData.setTitleSecondaryText(mSecondaryTitleText);
        mContentListActivityData.setDisplayTabs(false);
    }
}
