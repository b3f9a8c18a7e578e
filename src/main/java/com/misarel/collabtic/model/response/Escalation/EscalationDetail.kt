/*
 * Holds one escalation record as Gson reads it from JSON, each property bound to the exact key in
 * its SerializedName annotation. Every value, including dates, flags, IDs and the version, is kept
 * as a raw String, with no parsing or checks in this class.
 */
package com.misarel.collabtic.model.response.Escalation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these lateinit properties by reflection after construction. A key that is absent, or
 * present as JSON null, leaves its property null, and reading that property then throws
 * UninitializedPropertyAccessException, so callers cannot rely on the non-null type alone.
 */
class EscalationDetail {

    @SerializedName("check_power")
    @Expose
    lateinit var checkPower: String

    @SerializedName("check_power_notes")
    @Expose
    lateinit var checkPowerNotes: String

    @SerializedName("company_name")
    @Expose
    lateinit var companyName: String

    @SerializedName("created_on")
    @Expose
    lateinit var createdOn: String

    @SerializedName("customer_name")
    @Expose
    lateinit var customerName: String

    @SerializedName("date_deadline")
    @Expose
    lateinit var dateDeadline: String

    @SerializedName("domain_id")
    @Expose
    lateinit var domainId: String

    @SerializedName("due_date_change_flag")
    @Expose
    lateinit var dueDateChangeFlag: String

    @SerializedName("esc_complete_status")
    @Expose
    lateinit var escCompleteStatus: String

    @SerializedName("escalation_type")
    @Expose
    lateinit var escalationType: String

    /**
     * This key string and the two that follow must match the JSON spelling exactly as written
     * here, or Gson leaves the property unset.
     */
    @SerializedName("escaltion_notes")
    @Expose
    lateinit var escaltionNotes: String

    @SerializedName("escaltion_notes1")
    @Expose
    lateinit var escaltionNotes1: String

    @SerializedName("escaltion_status")
    @Expose
    lateinit var escaltionStatus: String

    @SerializedName("id")
    @Expose
    lateinit var id: String

    @SerializedName("manufect_case")
    @Expose
    lateinit var manufectCase: String

    @SerializedName("phone_number")
    @Expose
    lateinit var phoneNumber: String

    @SerializedName("post_id")
    @Expose
    lateinit var postId: String

    @SerializedName("repair_facility")
    @Expose
    lateinit var repairFacility: String

    @SerializedName("repair_facility_notes")
    @Expose
    lateinit var repairFacilityNotes: String

    @SerializedName("serial_no")
    @Expose
    lateinit var serialNo: String

    /**
     * Maps the record's own status key, which is separate from the status property that
     * EscalationResponse declares.
     */
    @SerializedName("status")
    @Expose
    lateinit var status: String

    @SerializedName("thread_id")
    @Expose
    lateinit var threadId: String

    @SerializedName("thread_owner")
    @Expose
    lateinit var threadOwner: String

    @SerializedName("updated_on")
    @Expose
    lateinit var updatedOn: String

    @SerializedName("user_email")
    @Expose
    lateinit var userEmail: String

    @SerializedName("user_id")
    @Expose
    lateinit var userId: String

    @SerializedName("user_manager_id")
    @Expose
    lateinit var userManagerId: String

    @SerializedName("version")
    @Expose
    lateinit var version: String
}
