package sdk.insert.io.network.responses;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.Insert;
import sdk.insert.io.utilities.DeviceInfo;

/**
 * {@code ScreenIdentificationData} identifies a screen by its activity and fragment names.
 */
@SuppressWarnings("unused")
public final class ScreenIdentificationData
{

	/* Serialized Properties */

	@SerializedName("activityName")
	private String mActivityName;

	@SerializedName("fragmentName")
	private String mFragmentName;

	/* Constructors*/

	/**
	 * Instantiates a new Screen information and sets the activityName and fragmentName.
	 * The fragment name falls back to the activity name.
	 *
	 * @param activity is the {@link Activity} to extract the ScreenInformation from.
	 */
	public ScreenIdentificationData(final Activity activity)
	{
		// getLocalClassName gives the activity class name relative to the app package.
		mActivityName = activity.getLocalClassName();
		final String fragmentName = DeviceInfo.getFragmentName(activity);

		// Without a fragment, the activity name is reused, so the fragment field is null only when
		// the activity name is.
		if (fragmentName != null) mFragmentName = fragmentName;
		else mFragmentName = mActivityName;
	}

	/* Getters */

	/**
	 * Gets activity name.
	 *
	 * @return the activity name of the retrieved {@link ScreenIdentificationData}.
	 */
	public String getActivityName()
	{
		return mActivityName;
	}

	/**
	 * Gets fragment name.
	 *
	 * @return the fragment name of the retrieved {@link ScreenIdentificationData}.
	 */
	public String getFragmentName()
	{
		return mFragmentName;
	}

	/**
	 * Returns the ScreenIdentificationData as a JSON object
	 * @throws JSONException If the serialized form cannot be parsed
	 */
	public JSONObject toJSON() throws JSONException
	{
		// Round-trips through the Gson string from toString, so the keys are the SerializedName
		// values activityName and fragmentName.
		return new JSONObject(toString());
	}

	@Override
	public String toString()
	{
		// Serializes with the shared Insert.GSON instance, so its settings decide the output.
		return Insert.GSON.toJson(this);
	}
}
