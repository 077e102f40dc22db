package com.calnorel.jianwei.model;

/** EventBus event of the sale tab's type search: the list type (keys), the page (index) and the type name. */
public class SaleEvent {
    /**
     * All three stay 0 or null until set; a listener cannot tell an unset page from page 0.
     */
    private int keys;
    private int index;
    private String name;

    public int getKeys() { return keys; }
    public void setKeys(int keys) { this.keys = keys; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
