/*
 * Wraps a single report_type string with a getter and setter; it is null until set.
 */
package com.dorderel.fivecattle.bean;

public class ReportTypeBean {

    private String report_type;

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }
}
