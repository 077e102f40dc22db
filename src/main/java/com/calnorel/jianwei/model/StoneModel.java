/*
 * Holds one stone's fields with plain getters and setters and no logic of its own. Prices, sizes
 * and quantity are ints, so fractional values cannot be held; stoneRate is the only double. The
 * picture list holds StonePictureModel entries, the same type that the publish form's picture
 * cells bind.
 */
package com.calnorel.jianwei.model;

import java.util.List;

/**
 * A stone as the server sends it. Prices are whole yuan, sizes whole centimetres; stoneRate is
 * stoneCurPrice / stonePrice (shown ×10 as the discount). state: 1 on sale, -1 taken off, 0 draft;
 * followState: 1 when the viewer follows it. province, city and mobile are the seller's.
 */
public class StoneModel {
    private int stoneId;
    /**
     * An int defaults to 0, so a stone whose state was never set reads as a draft.
     */
    private int state;
    private int followState;
    /**
     * Stays null until set. The getter returns the stored list itself and the setter keeps the
     * list it is given, so the caller and this model share one list.
     */
    private List<StonePictureModel> stonePicInfoEntityList;
    /**
     * Nothing here keeps stoneRate in step with the two prices; each setter changes its own field.
     * Example: stoneCurPrice 800 and stonePrice 1000 give stoneRate 0.8, shown as 8.
     */
    private int stoneCurPrice;
    private int stonePrice;
    private double stoneRate;
    private int quantity;
    private String varietyName;
    private String stoneDesc;
    private int stoneLength;
    private int stoneWidth;
    private int stoneHeigth;
    private String province;
    private String city;
    private String mobile;
    private String stoneColor;
    private String stoneLines;

    public int getStoneId() { return stoneId; }
    public void setStoneId(int stoneId) { this.stoneId = stoneId; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getFollowState() { return followState; }
    public void setFollowState(int followState) { this.followState = followState; }
    public List<StonePictureModel> getStonePicInfoEntityList() { return stonePicInfoEntityList; }
    public void setStonePicInfoEntityList(List<StonePictureModel> list) { this.stonePicInfoEntityList = list; }
    public int getStoneCurPrice() { return stoneCurPrice; }
    public void setStoneCurPrice(int stoneCurPrice) { this.stoneCurPrice = stoneCurPrice; }
    public int getStonePrice() { return stonePrice; }
    public void setStonePrice(int stonePrice) { this.stonePrice = stonePrice; }
    public double getStoneRate() { return stoneRate; }
    public void setStoneRate(double stoneRate) { this.stoneRate = stoneRate; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public String getVarietyName() { return varietyName; }
    public void setVarietyName(String varietyName) { this.varietyName = varietyName; }
    public String getStoneDesc() { return stoneDesc; }
    public void setStoneDesc(String stoneDesc) { this.stoneDesc = stoneDesc; }
    public int getStoneLength() { return stoneLength; }
    public void setStoneLength(int stoneLength) { this.stoneLength = stoneLength; }
    public int getStoneWidth() { return stoneWidth; }
    public void setStoneWidth(int stoneWidth) { this.stoneWidth = stoneWidth; }
    public int getStoneHeigth() { return stoneHeigth; }
    public void setStoneHeigth(int stoneHeigth) { this.stoneHeigth = stoneHeigth; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getStoneColor() { return stoneColor; }
    public void setStoneColor(String stoneColor) { this.stoneColor = stoneColor; }
    public String getStoneLines() { return stoneLines; }
    public void setStoneLines(String stoneLines) { this.stoneLines = stoneLines; }
}
