package sdk.insert.io.network.responses;

import com.google.gson.annotations.SerializedName;

import sdk.insert.io.events.IdentificationData;

/**
 * Object containing the Response from an elements configuration
 */
public final class ElementConfigurationModel
{
	/**
	 * Element Information
	 */
	@SerializedName("elementInfo")
	private IdentificationData mIdentificationData;

	/**
	 * Creates an exact copy of an ElementConfigurationModel.
	 *
	 * @param copyModel The model to make a deep copy of.
	 *
	 * @return Returns a deep copy of {@code copyModel}.
	 */
	public static ElementConfigurationModel copyElementConfigurationModel(final ElementConfigurationModel copyModel)
	{
		final ElementConfigurationModel copy = new ElementConfigurationModel();

		// Reading the field throws NullPointerException when copyModel is null.
		copy.mIdentificationData = IdentificationData.copyIdentificationData(copyModel.mIdentificationData);

		return copy;
	}

	/**
	 * Returns the held instance, not a copy, so changes made through it affect this model.
	 */
	public IdentificationData getIdentificationData()
	{
		return mIdentificationData;
	}
}
