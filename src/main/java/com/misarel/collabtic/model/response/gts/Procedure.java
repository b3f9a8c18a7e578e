/*
 * Describes one procedure as read from JSON by Gson. It holds numeric ids for the previous,
 * current, next and parent steps, first and last flags, frame and odometer numbers, cut-off text
 * and a nested list of Process entries. Every field is bound to the JSON key in its SerializedName
 * annotation, and the accessors only read and replace fields. Any movement from one step to
 * another is left to the code that reads these ids.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Procedure {
    @SerializedName("procedureId")
    @Expose
    private Integer procedureId;

    public Integer getIsConditionBase() {
        return isConditionBase;
    }

    public void setIsConditionBase(Integer isConditionBase) {
        this.isConditionBase = isConditionBase;
    }

    /**
     * An Integer flag that is null when the response omits it, so compare it with equals or check
     * it for null before unboxing.
     */
    @SerializedName("isConditionBase")
    @Expose
    private Integer isConditionBase;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * totalProcess is whatever count the response sends, and nothing here ties it to the size of
     * the process list.
     */
    @SerializedName("totalProcess")
    @Expose
    private Integer totalProcess;
    @SerializedName("shapeType")
    @Expose
    private Integer shapeType;
    /**
     * prevProcessId, currentProcessId and nextProcessId are separate numbers taken from the
     * response. This class does not check that they name entries in the process list or that they
     * differ from one another.
     */
    @SerializedName("prevProcessId")
    @Expose
    private Integer prevProcessId;
    @SerializedName("InternalProcessID")
    @Expose
    private String internalProcessID;
    @SerializedName("currentProcessId")
    @Expose
    private Integer currentProcessId;
    /**
     * A numeric flag kept alongside the two cut-off strings below. Those strings are stored as
     * sent and are null when absent.
     */
    @SerializedName("isFrameNoCutOff")
    @Expose
    private Integer isFrameNoCutOff;
    @SerializedName("cutOffTitle")
    @Expose
    private String cutOffTitle;
    @SerializedName("cutOffDesc")
    @Expose
    private String cutOffDesc;
    @SerializedName("nextProcessId")
    @Expose
    private Integer nextProcessId;
    /**
     * isFirstProcess and isLastProcess are Integer flags, each set on its own from the response.
     * Nothing here stops both being set, or neither.
     */
    @SerializedName("isFirstProcess")
    @Expose
    private Integer isFirstProcess;
    @SerializedName("isLastProcess")
    @Expose
    private Integer isLastProcess;
    /**
     * frameNo and odometerNo are Strings, so Gson keeps them as text. A JSON number here is also
     * accepted and read as its text form.
     */
    @SerializedName("frameNo")
    @Expose
    private String frameNo;
    @SerializedName("odometerNo")
    @Expose
    private String odometerNo;
    @SerializedName("isNextProcessEnabled")
    @Expose
    private Integer isNextProcessEnabled;
    /**
     * remainingActions is a count given by the response and is not computed from the process list.
     */
    @SerializedName("remainingActions")
    @Expose
    private Integer remainingActions;
    @SerializedName("isActionRequired")
    @Expose
    private Integer isActionRequired;
    @SerializedName("processContentId")
    @Expose
    private Integer processContentId;
    @SerializedName("gtsId")
    @Expose
    private Integer gtsId;
    /**
     * Starts as null rather than as an empty list, so a response without a process key makes
     * getProcess return null. The getter returns this same list, so edits to it change this
     * object.
     */
    @SerializedName("process")
    @Expose
    private List<Process> process = null;
    /**
     * parentprocess is a String while parentProcessId and parentNextProcessId are Integers. Each
     * is filled from its own key and left null when absent.
     */
    @SerializedName("parentprocess")
    @Expose
    private String parentprocess;
    @SerializedName("parentProcessId")
    @Expose
    private Integer parentProcessId;
    @SerializedName("parentNextProcessId")
    @Expose
    private Integer parentNextProcessId;


    public Integer getProcedureId() {
        return procedureId;
    }

    public void setProcedureId(Integer procedureId) {
        this.procedureId = procedureId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTotalProcess() {
        return totalProcess;
    }

    public void setTotalProcess(Integer totalProcess) {
        this.totalProcess = totalProcess;
    }

    public Integer getShapeType() {
        return shapeType;
    }

    public void setShapeType(Integer shapeType) {
        this.shapeType = shapeType;
    }

    public Integer getPrevProcessId() {
        return prevProcessId;
    }

    public void setPrevProcessId(Integer prevProcessId) {
        this.prevProcessId = prevProcessId;
    }

    public String getInternalProcessID() {
        return internalProcessID;
    }

    public void setInternalProcessID(String internalProcessID) {
        this.internalProcessID = internalProcessID;
    }

    public Integer getCurrentProcessId() {
        return currentProcessId;
    }

    public void setCurrentProcessId(Integer currentProcessId) {
        this.currentProcessId = currentProcessId;
    }

    public Integer getIsFrameNoCutOff() {
        return isFrameNoCutOff;
    }

    public void setIsFrameNoCutOff(Integer isFrameNoCutOff) {
        this.isFrameNoCutOff = isFrameNoCutOff;
    }

    public String getCutOffTitle() {
        return cutOffTitle;
    }

    public void setCutOffTitle(String cutOffTitle) {
        this.cutOffTitle = cutOffTitle;
    }

    public String getCutOffDesc() {
        return cutOffDesc;
    }

    public void setCutOffDesc(String cutOffDesc) {
        this.cutOffDesc = cutOffDesc;
    }

    public Integer getNextProcessId() {
        return nextProcessId;
    }

    public void setNextProcessId(Integer nextProcessId) {
        this.nextProcessId = nextProcessId;
    }

    public Integer getIsFirstProcess() {
        return isFirstProcess;
    }

    public void setIsFirstProcess(Integer isFirstProcess) {
        this.isFirstProcess = isFirstProcess;
    }

    public Integer getIsLastProcess() {
        return isLastProcess;
    }

    public void setIsLastProcess(Integer isLastProcess) {
        this.isLastProcess = isLastProcess;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getOdometerNo() {
        return odometerNo;
    }

    public void setOdometerNo(String odometerNo) {
        this.odometerNo = odometerNo;
    }

    public Integer getIsNextProcessEnabled() {
        return isNextProcessEnabled;
    }

    public void setIsNextProcessEnabled(Integer isNextProcessEnabled) {
        this.isNextProcessEnabled = isNextProcessEnabled;
    }

    public Integer getRemainingActions() {
        return remainingActions;
    }

    public void setRemainingActions(Integer remainingActions) {
        this.remainingActions = remainingActions;
    }

    public Integer getIsActionRequired() {
        return isActionRequired;
    }

    public void setIsActionRequired(Integer isActionRequired) {
        this.isActionRequired = isActionRequired;
    }

    public Integer getProcessContentId() {
        return processContentId;
    }

    public void setProcessContentId(Integer processContentId) {
        this.processContentId = processContentId;
    }

    public Integer getGtsId() {
        return gtsId;
    }

    public void setGtsId(Integer gtsId) {
        this.gtsId = gtsId;
    }

    public List<Process> getProcess() {
        return process;
    }

    public void setProcess(List<Process> process) {
        this.process = process;
    }

    public String getParentprocess() {
        return parentprocess;
    }

    public void setParentprocess(String parentprocess) {
        this.parentprocess = parentprocess;
    }

    public Integer getParentProcessId() {
        return parentProcessId;
    }

    public void setParentProcessId(Integer parentProcessId) {
        this.parentProcessId = parentProcessId;
    }

    public Integer getParentNextProcessId() {
        return parentNextProcessId;
    }

    public void setParentNextProcessId(Integer parentNextProcessId) {
        this.parentNextProcessId = parentNextProcessId;
    }

}
