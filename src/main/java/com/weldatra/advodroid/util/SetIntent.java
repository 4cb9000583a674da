/*
 * Builds ACTION_SEND intents that share a feed item with one target package, in text, image and
 * email forms. Image sharing downloads the feed background through GlideLoader, writes it to a
 * temporary file and exposes it through Util.getUriFromFile with read permission granted. The text
 * forms join the feed text, a short or source URL and the optional hashtag from defaultHashtag,
 * and the plain URL and hashtag variants delegate to getTextOnlyShareIntent. getImageShareIntent
 * and getTextAndTrackableUrlAndHashtagAndLinkUrlIntent can return null, so callers must handle
 * that.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Telephony;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.bumptech.glide.request.FutureTarget;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;

import java.io.File;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class SetIntent {

  public static Intent getImageShareIntent(PackageInfo packageInfo, Feed feed) {
    try {
      String imageFileName = UUID.randomUUID().toString();
      WeldaTraApplication application = WeldaTraApplication.getInstance();
      File file = Util.createImageTempFile(WeldaTraApplication.getInstance(), imageFileName);

      Bitmap bitmap = null;
      // Requests the bitmap at the screen's pixel size and blocks the calling thread in get()
      // until it loads. Any failure there falls into the catch and yields null.
      FutureTarget<Bitmap> futureBitmap = GlideLoader.loadBitmap(application,
          feed.getBackgroundImageUrl())
          .submit((int) UIUtil.getScreenWidthInPixels(application),
              (int) UIUtil.getScreenHeightInPixels(application));
      bitmap = futureBitmap.get();
      Util.saveBitmapToFile(bitmap, file);
      // If saving left no file on disk, the share ends with null.
      if (!file.exists()) {
        return null;
      }

      Uri uri = Util.getUriFromFile(file);
      Intent shareIntent = new Intent(Intent.ACTION_SEND, null);

      // For packages that canShareImage refuses, the intent gets no MIME type and no stream, and
      // carries at most the hashtag text.
      if (canShareImage(packageInfo.packageName)) {
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }
      if (!TextUtils.isEmpty(feed.getDefaultHashtag())) {
        shareIntent.putExtra(Intent.EXTRA_TEXT, "#" + feed.getDefaultHashtag());
      }
      shareIntent.setPackage(packageInfo.packageName);
      return shareIntent;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Rejects an empty package name, the two package names held in string resources, and the
   * device's default SMS app.
   */
  private static boolean canShareImage(String packageName) {
    return !StringUtils.isEmpty(packageName)
        && !StringUtils.equals(packageName, WeldaTraApplication.getInstance()
            .getString(R.string.facebook_package_name))
        && !StringUtils.equals(packageName, WeldaTraApplication.getInstance()
            .getString(R.string.gmail_package_name))
        && !StringUtils.equals(packageName, Telephony.Sms.getDefaultSmsPackage(WeldaTraApplication.getInstance()));
  }

  public static Intent getTwitterShareIntent(PackageInfo packageInfo, Feed feed) {
    Intent shareIntent = null;
    String uri = feed.getBackgroundImageUri();
    // Built first because every branch uses it. In the image branch it replaces any hashtag text
    // that getImageShareIntent set.
    String finalText = TwitterFeedHelper.shareText(feed) + " " + feed.getShortUrl();
    // The branch is chosen by the local image URI, while the download inside getImageShareIntent
    // uses the remote image URL.
    if (!StringUtils.isEmpty(uri)) {
      shareIntent = getImageShareIntent(packageInfo, feed);
      if (shareIntent != null) {
        shareIntent.putExtra(Intent.EXTRA_TEXT, finalText);
      } else {
        uri = uri.replace("file://", "");
        Uri finalUri = Util.getUriFromFile(new File(uri));
        shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, finalUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, finalText);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setPackage(packageInfo.packageName);
      }
    } else {
      shareIntent = getTextOnlyShareIntent(packageInfo, finalText);
    }
    return shareIntent;
  }


  public static Intent getTrackableUrlShareIntent(PackageInfo packageInfo, Feed feed) {
    return getTextOnlyShareIntent(packageInfo, feed.getShortUrl());
  }

  public static Intent getUniquifiedOriginalUrlShareIntent(PackageInfo packageInfo, Feed feed) {
    return getTextOnlyShareIntent(packageInfo, feed.getUniquifiedOriginalUrl());
  }

  public static Intent getTextAndTrackableUrlAndHashtagShareIntent(PackageInfo packageInfo, Feed feed) {
    return getTextOnlyShareIntent(packageInfo, feed.getTextToShare() + " " + feed.getShortUrl() + defaultHashtag(feed));
  }

  public static Intent getTextAndSourceUrlAndHashtagShareIntent(PackageInfo packageInfo, Feed feed) {
    return getTextOnlyShareIntent(packageInfo, feed.getTextToShare() + " " + feed.getSourceUrl() + defaultHashtag(feed));
  }

  public static Intent getTextAndHashtagAndTrackableUrlShareIntent(PackageInfo packageInfo, Feed feed) {
    return getTextOnlyShareIntent(packageInfo, feed.getTextToShare() + defaultHashtag(feed) + " " + feed.getShortUrl());
  }

  public static Intent getTextAndTrackableUrlAndHashtagAndLinkUrlIntent(PackageInfo packageInfo, Feed feed) {

    final String finalText = feed.getTextToShare() + " " + feed.getShortUrl() + defaultHashtag(feed);
    String finalUri = feed.getBackgroundImageUri();

    // Returns null when the feed has no image URI. File URIs are converted through
    // Util.getUriFromFile, and URIs with any other scheme are shared as parsed.
    if (!TextUtils.isEmpty(finalUri)) {
      Uri uri = Uri.parse(finalUri);
      if ("file".equals(uri.getScheme())) {
        uri = Util.getUriFromFile(new File(uri.getPath()));
      }
      Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
      shareIntent.setType("image/*");
      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      shareIntent.putExtra(Intent.EXTRA_TEXT, finalText);
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      shareIntent.setPackage(packageInfo.packageName);
      return shareIntent;
    } else {
      return null;
    }
  }

  private static Intent getTextOnlyShareIntent(PackageInfo packageInfo, String text) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
    shareIntent.setPackage(packageInfo.packageName);
    return shareIntent;
  }

  public static Intent getEmailShareIntent(Context context, String packageName, Feed feed) {
    String programName = StateManager.getProgramName(context);
    String programUrl = StateManager.getProgramUrl(context);

    SpannableStringBuilder finalText = new SpannableStringBuilder();
    String htmlProgramUrl = "<a href=\"" + programUrl + "\">" + programName + "</a>";
    // The closing line embeds the program name, linked to the program URL, inside the share_via
    // resource and is parsed from HTML into a styled Spanned.
    Spanned closing = Html.fromHtml(context.getString(R.string.share_via, htmlProgramUrl));
    String subject = null;
    Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
    shareIntent.setType("text/plain");

    // Text takes priority: with text Hi, hashtag tag and short URL u, the body is "Hi, #tag", then
    // u, then the closing, each on its own line.
    if (feed.getTextToShare() != null) {
      subject = feed.getTextToShare();
      finalText.append(feed.getTextToShare());

      if (!TextUtils.isEmpty(feed.getDefaultHashtag())) {
        finalText.append(", ").append("#").append(feed.getDefaultHashtag());
      }
      if (!TextUtils.isEmpty(feed.getShortUrl())) {
        finalText.append("\n").append(feed.getShortUrl());
      }
      finalText.append("\n").append(closing);
    } else if (feed.getBackgroundImageUrl() != null
        && Util.isValidUrl(feed.getBackgroundImageUrl())) {
      // Used only when there is no text but the image URL is valid; here the hashtag is joined
      // with a space, not a comma.
      subject = context.getString(R.string.image_subject, feed.getSourceName());
      finalText.append(feed.getBackgroundImageUrl());

      if (!TextUtils.isEmpty(feed.getDefaultHashtag())) {
        finalText.append(" ").append("#").append(feed.getDefaultHashtag());
      }
      finalText.append("\n").append(closing);
    }
    // With neither text nor a valid image URL, the subject is null and the body is empty, with no
    // closing line.
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    shareIntent.putExtra(Intent.EXTRA_TEXT, finalText);
    shareIntent.setPackage(packageName);

    return shareIntent;
  }

  public static String defaultHashtag(Feed feed) {
    // The leading space is built in, so callers append the result directly: tag gives " #tag", and
    // an empty hashtag gives nothing.
    return TextUtils.isEmpty(feed.getDefaultHashtag()) ? "" : " #" + feed.getDefaultHashtag();
  }
}
