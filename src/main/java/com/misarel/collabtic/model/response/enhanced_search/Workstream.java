/*
 * Holds an id and a name, both kept as strings exactly as Gson reads them from the workstreamId
 * and workstreamName keys; DocResult keeps a list of these under its Workstreams key.
 */
package com.misarel.collabtic.model.response.enhanced_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Workstream {

	@SerializedName("workstreamId")
	@Expose
	private String workstreamId;
	@SerializedName("workstreamName")
	@Expose
	private String workstreamName;

	public String getWorkstreamId() {
		return workstreamId;
	}

	public void setWorkstreamId(String workstreamId) {
		this.workstreamId = workstreamId;
	}

	public String getWorkstreamName() {
		return workstreamName;
	}

	public void setWorkstreamName(String workstreamName) {
		this.workstreamName = workstreamName;
	}

}
