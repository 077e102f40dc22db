package com.calnorel.jianwei.model;

/**
 * A row of the buy tab's selector: type 0/1/2 are the group headers, 3 an option cell;
 * parentType -1 a header, 0 colour, 1 area, 2 lines.
 */
public class PriceItemType {
    private String name;
    private boolean checked;
    /**
     * Defaults to 3, so a row built without setType is an option cell.
     */
    private int type = 3;
    /**
     * Defaults to 0 (colour), so header rows must set -1 explicitly.
     */
    private int parentType;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean getChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getParentType() { return parentType; }
    public void setParentType(int parentType) { this.parentType = parentType; }
}
