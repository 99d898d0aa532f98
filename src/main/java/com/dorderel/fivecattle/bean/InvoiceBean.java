/*
 * Holds one invoice header record: an int id, name, type and tax number strings, and an is_default
 * int. It has only plain getters and setters, with no checks.
 */
package com.dorderel.fivecattle.bean;

public class InvoiceBean {
    private int invoice_id;
    private String head_name;
    private String head_type;
    private String tax_number;
    /**
     * Kept as a raw int, and this class gives no meaning to any value. It reads 0 until set.
     */
    private int is_default;

    public int getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(int invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getHead_name() {
        return head_name;
    }

    public void setHead_name(String head_name) {
        this.head_name = head_name;
    }

    public String getHead_type() {
        return head_type;
    }

    public void setHead_type(String head_type) {
        this.head_type = head_type;
    }

    public String getTax_number() {
        return tax_number;
    }

    public void setTax_number(String tax_number) {
        this.tax_number = tax_number;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
