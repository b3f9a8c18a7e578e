/*
 * Holds six text fields (make, model, year, extra model info, serial number, pages), each
 * defaulting to "" and replaced as-is by the constructor or setters.
 */
package com.misarel.collabtic.model.pojo;

public class NewThread2Draft {

    String make="";
    String model="";
    /**
     * Year and pages are kept as strings, so nothing here parses or range-checks them and any
     * text, including "", is accepted.
     */
    String year="";
    String additional_model_info="";
    String serial_no="";
    String pages="";

    /**
     * All six parameters are Strings taken by position, so passing them in a different order
     * compiles but fills the wrong fields.
     */
    public NewThread2Draft(String make, String model, String year, String additional_model_info, String serial_no, String pages) {
        this.make = make;
        this.model = model;
        this.year = year;
        this.additional_model_info = additional_model_info;
        this.serial_no = serial_no;
        this.pages = pages;
    }

    public NewThread2Draft() {

    }


    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getAdditionalModelInfo() {
        return additional_model_info;
    }

    public void setAdditionalModelInfo(String additional_model_info) {
        this.additional_model_info = additional_model_info;
    }

    public String getSerialNo() {
        return serial_no;
    }

    public void setSerialNo(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

}
