/*
 * Holds one insert as Gson reads it from JSON: its id, name, group, configuration, capping and
 * list of actions.
 */
package sdk.insert.io.network.responses;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import sdk.insert.io.actions.InsertActionConfiguration;
import sdk.insert.io.actions.configurations.InsertCapping;
import sdk.insert.io.actions.configurations.InsertGroup;

public class InsertModel
{
	public int id;

	@SerializedName("name")
	public String name;

	@SerializedName("group")
	public InsertGroup mGroup;
	/**
	 * The JSON key comes from INSERT_ACTIONS, and the actions stay as an unparsed JSON array.
	 */
	@SerializedName(INSERT_ACTIONS)
	public JsonArray actions;
	@SerializedName("configuration")
	public InsertActionConfiguration configuration;
	@SerializedName("capping")
	public InsertCapping capping;

	public static final String INSERT_ACTIONS = "actions";
}
