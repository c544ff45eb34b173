/*
 * Holds one string that Gson fills from the JSON key "fileData".
 */
package com.solravia.alt.intune.modelClasses.reimbursmentModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ViewReimbFileData implements Serializable {
	@SerializedName("fileData")
	public String fileData;
}
