/*
 * Replaces the fragment in a container with a tagged fragment, committing even after state is
 * saved; a null manager does nothing.
 */
package com.weldatra.advodroid.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtil {
  public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int layoutId, String tag) {
    if(fragmentManager != null)  {
      fragmentManager.beginTransaction()
        .replace(layoutId, fragment, tag)
        .commitAllowingStateLoss();
    }
  }
}
