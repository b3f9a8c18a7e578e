/*
 * Pairs a trouble code with its description. Both are set together by the constructor and each can
 * be replaced by its setter.
 */
package com.misarel.collabtic.model.response;

public class CreateThreadDiagnostic {

    private String troubleCode;
    private String description;

    /**
     * Both values are stored exactly as given, and null is not checked.
     */
    public CreateThreadDiagnostic(String troubleCode, String description) {
        this.troubleCode = troubleCode;
        this.description = description;
    }

    public String getTroubleCode() {
        return troubleCode;
    }

    public void setTroubleCode(String troubleCode) {
        this.troubleCode = troubleCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
