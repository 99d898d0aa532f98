/*
 * Mutable holder for one wallet record, with a getter and setter for each field. Unlike the other
 * beans here it does not implement Serializable, so Java serialization of it fails.
 */
package com.dorderel.fivecattle.bean;

/**
 * One wallet record: type 1 income, 2 expense.
 */
public class UserBudgetBean {

    private int budget_id;
    /**
     * Nothing limits type to 1 or 2; any int passed to setType is kept as it is.
     */
    private int type;
    private String remark;
    /**
     * amount is stored as text, so any sum or comparison needs parsing first.
     */
    private String amount;
    private String add_time;

    public int getBudget_id() {
        return budget_id;
    }

    public void setBudget_id(int budget_id) {
        this.budget_id = budget_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
