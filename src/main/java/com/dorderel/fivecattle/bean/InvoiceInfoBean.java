/*
 * Holds the text details of an invoice: header type and name, tax number, phone, unit address,
 * bank name, bank account and qrcode. Every field is a String with a plain getter and setter, and
 * each is null until set.
 */
package com.dorderel.fivecattle.bean;

public class InvoiceInfoBean {

    /**
     * head_type is a String here but has the same name as InvoiceBean's String field, so values
     * can be copied across without conversion.
     */
    private String head_type;
    private String head_name;
    private String tax_number;
    private String phone;
    private String unit_address;
    private String bank_name;
    private String bank_account;
    /**
     * qrcode is stored as given, and this class neither creates nor checks its contents.
     */
    private String qrcode;

    public String getHead_type() {
        return head_type;
    }

    public void setHead_type(String head_type) {
        this.head_type = head_type;
    }

    public String getHead_name() {
        return head_name;
    }

    public void setHead_name(String head_name) {
        this.head_name = head_name;
    }

    public String getTax_number() {
        return tax_number;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUnit_address() {
        return unit_address;
    }

    public void setUnit_address(String unit_address) {
        this.unit_address = unit_address;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
