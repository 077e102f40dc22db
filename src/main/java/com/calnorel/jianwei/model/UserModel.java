/*
 * Holds a user's shop and contact data with plain getters and setters. Its only logic joins
 * province and city into one text.
 */
package com.calnorel.jianwei.model;

public class UserModel {
    private String userId;
    private String shopName;
    private String mobile;
    private String province;
    private String city;
    private String address;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getShopName() { return shopName; }
    public void setShopName(String shopName) { this.shopName = shopName; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }

    /** Province and city as one text, as the city picker shows them. */
    public String getPAndC() {
        // Each null part becomes empty. Province "X" with city null gives "X", and both null give
        // an empty string, never "null".
        return (province == null ? "" : province) + (city == null ? "" : city);
    }
}
