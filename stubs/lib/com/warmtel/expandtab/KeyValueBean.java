// Stand-in for expandtab (com.warmtel.expandtab): one choice, its key and its shown value.
package com.warmtel.expandtab;

public class KeyValueBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
