// Stand-in for io.fabric.sdk.android.Kit (Fabric, served only by the closed Fabric repository).
package io.fabric.sdk.android;

/**
 * The library's Kit also declares an abstract doInBackground(); this one does not.
 */
public abstract class Kit<Result> {
    public abstract String getIdentifier();

    public abstract String getVersion();
}
