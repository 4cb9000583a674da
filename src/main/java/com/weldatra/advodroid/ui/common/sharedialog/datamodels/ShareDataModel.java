/*
 * Wraps one share target, either an installed app's PackageInfo or a resolved intent target's
 * ResolveInfo. It draws that target into a row through a binding adapter, which loads the label
 * and icon from the application's PackageManager.
 */
package com.weldatra.advodroid.ui.common.sharedialog.datamodels;

import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.WeldaTraApplication;

public class ShareDataModel extends BaseObservable {

    private PackageInfo packageInfo;
    private ResolveInfo resolveInfo;

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    /**
     * Each constructor sets only one of the two fields and leaves the other null; the binding
     * adapter uses that null to choose its source.
     */
    public ShareDataModel(final PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public ShareDataModel(final ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    @BindingAdapter({"title", "icon", "share"})
    public static void initShareItem(final TextView textView, final ImageView imageView, final ShareDataModel share) {
        // PackageInfo is used when it is set; otherwise resolveInfo is read, so every model must
        // hold one of the two.
        if (share.packageInfo != null) {
            // Label and icon are loaded synchronously on the binding call, once for the text and
            // once for the image.
            textView.setText(share.packageInfo.applicationInfo.loadLabel(WeldaTraApplication.getInstance().getPackageManager()).toString());
            imageView.setImageDrawable(share.packageInfo.applicationInfo.loadIcon(WeldaTraApplication.getInstance().getPackageManager()));
        } else {
            textView.setText(share.resolveInfo.loadLabel(WeldaTraApplication.getInstance().getPackageManager()).toString());
            imageView.setImageDrawable(share.resolveInfo.loadIcon(WeldaTraApplication.getInstance().getPackageManager()));
        }
    }
}
