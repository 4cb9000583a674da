/*
 * Holds a reference, read from JSON, to another item by its type and id.
 */
package sdk.insert.io.network.responses;

import com.google.gson.annotations.SerializedName;

public final class InsertRefModel
{
	@SerializedName("type")
	public String type;
	@SerializedName("idRef")
	public int id;

	/**
	 * A null model throws NullPointerException.
	 */
	static InsertRefModel copy(final InsertRefModel model)
	{
		final InsertRefModel localModel = new InsertRefModel();
		localModel.id = model.id;
		localModel.type = model.type;
		return localModel;
	}
}
