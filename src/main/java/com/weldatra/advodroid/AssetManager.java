/*
 * Finds and manages branding assets kept in two folders under the app's external files directory,
 * login_assets and program_assets. The color getters read stored color strings from StateManager
 * and convert them through UtilColor, passing R.color.grey along with each string. The background
 * getters build a path from a folder and a file name, and return a Drawable only when that file
 * exists, otherwise null. copyProgramDrawables is the only code here that writes the program_
 * background files: it copies the login backgrounds into program_assets, taking them from
 * login_assets or, if absent there, from program_assets under the login file names.
 */
package com.weldatra.advodroid;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.color.UtilColor;

import java.io.File;
import java.io.IOException;

public class AssetManager {

    public static void clearLoginAssetsDir(Context context){
        FileUtil.deleteRecursive(getLoginAssetsDir(context));
    }

    /**
     * Returns the path of fileName inside login_assets, not a directory; nothing is created or
     * checked.
     */
    public static File getLoginAssetsDirectory(Context context, String fileName) {
        return new File(getLoginAssetsDir(context), fileName);
    }

    public static File getLoginAssetsDir(Context context) {
        // Only builds the path; the folder is not created here.
        String path = context.getExternalFilesDir(null) + File.separator + "login_assets";
        return new File(path);
    }

    public static void clearProgramAssetsDir(Context context){
        FileUtil.deleteRecursive(getProgramAssetsDir(context));
    }

    public static File getProgramAssetsDir(Context context) {
        String path = context.getExternalFilesDir(null) + File.separator + "program_assets";
        return new File(path);
    }

    public static int getLoginFlowPrimaryColor(Context context) {
        // Converts the stored login primary color string, with R.color.grey passed as the resource
        // alongside it.
        return UtilColor.getColorFromString(StateManager.getLoginPrimaryColor(context), R.color.grey, context);
    }

    public static int getLoginFlowAccentColor(Context context) {
        return UtilColor.getColorFromString(StateManager.getLoginSecondaryColor(context), R.color.grey, context);
    }

    public static int getProgramPrimaryColor(Context context) {
        return UtilColor.getColorFromString(StateManager.getProgramPrimaryColor(context), R.color.grey, context);
    }

    public static int getProgramAccentColor(Context context) {
        return UtilColor.getColorFromString(StateManager.getProgramSecondaryColor(context), R.color.grey, context);
    }

    public static Drawable getProgramBackGroundDrawable(Context context) {
        Drawable drawable = null;
        // Looks only in program_assets, where copyProgramDrawables places this file.
        File bgFile = new File(getDrawableFilePath("program_landing_bg.png", getProgramAssetsDir(context)));
        if (bgFile.exists()) {
            // createFromPath returns null if the file cannot be decoded, so a null result is
            // possible even when the file exists.
            drawable = Drawable.createFromPath(bgFile.getAbsolutePath());
        }
        return drawable;
    }

    public static Drawable getProgramBlurredBackGroundDrawable(Context context) {
        Drawable drawable = null;
        File bgFile = new File(getDrawableFilePath("program_landing_blurred_bg.png", getProgramAssetsDir(context)));
        if (bgFile.exists()) {
            drawable = Drawable.createFromPath(bgFile.getAbsolutePath());
        }
        return drawable;
    }

    public static Drawable getLoginBackGroundDrawable(Context context) {
        Drawable drawable = null;
        File bgFile = new File(getDrawableFilePath(getLandingBGFileName(), getLoginAssetsDir(context)));
        if (bgFile.exists()) {
            drawable = Drawable.createFromPath(bgFile.getAbsolutePath());
        }
        return drawable;
    }

    public static Drawable getLoginBlurredBackGroundDrawable(Context context) {
        Drawable drawable = null;
        File bgFile = new File(getDrawableFilePath(getLandingBlurredBGFileName(), getLoginAssetsDir(context)));
        if (bgFile.exists()) {
            drawable = Drawable.createFromPath(bgFile.getAbsolutePath());
        }
        return drawable;
    }

    /**
     * Joins with "/" rather than File.separator; a dir of /x/program_assets and a name of a.png
     * give /x/program_assets/a.png.
     */
    private static String getDrawableFilePath(String fileName, File dir) {

        StringBuilder sb = new StringBuilder();
        sb.append(dir);
        sb.append("/");
        sb.append(fileName);

        String filePath = sb.toString();
        sb.delete(0, sb.length());

        return filePath;
    }

    public static void copyProgramDrawables(Context context) {

        File loginnBgFile = new File(getDrawableFilePath(getLandingBGFileName(), getLoginAssetsDir(context)));
        File loginBlurredBgFile = new File(getDrawableFilePath(getLandingBlurredBGFileName(), getLoginAssetsDir(context)));

        // Prefers the login-folder file; otherwise it falls back to a file of the same login name
        // inside program_assets, which would then be copied within that same folder.
        File bgFile = loginnBgFile.exists() ? loginnBgFile : new File(getDrawableFilePath("login_landing_bg.png", getProgramAssetsDir(context)));
        File blurredBgFile = loginBlurredBgFile.exists() ? loginBlurredBgFile : new File(getDrawableFilePath("login_landing_blurred_bg.png", getProgramAssetsDir(context)));

        File progBgFile = new File(getDrawableFilePath("program_landing_bg.png", getProgramAssetsDir(context)));
        File progBlurredBgFile = new File(getDrawableFilePath("program_landing_blurred_bg.png", getProgramAssetsDir(context)));

        // Creates program_assets when it is missing, so the copies below have a target folder.
        if (!progBgFile.getParentFile().exists()) {
            progBgFile.getParentFile().mkdirs();
        }


        // Each copy is tried on its own and only when its source exists; an IOException is ignored
        // and the method carries on.
        if (bgFile.exists()) {
            try {
                FileUtil.copyFile(bgFile, progBgFile);
            } catch (IOException e) {

            }
        }

        if (blurredBgFile.exists()) {
            try {
                FileUtil.copyFile(blurredBgFile, progBlurredBgFile);
            } catch (IOException e) {

            }
        }
    }


    /**
     * This name is used both for reading from the login folder and as the fallback source name in
     * program_assets.
     */
    public static String getLandingBGFileName() {
        return "login_landing_bg.png";
    }

    public static String getLandingBlurredBGFileName() {
        return "login_landing_blurred_bg.png";
    }
}
