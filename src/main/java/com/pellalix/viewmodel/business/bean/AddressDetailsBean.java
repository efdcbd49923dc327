/*
 * Holds the address form as strings, one getter and setter per field, with no checks on what is
 * set. Every field starts as an empty string, not null, so a form that was never filled reads as
 * all "", though a setter can still store null.
 */
package com.pellalix.viewmodel.business.bean;

/**
 * The address form being filled in on the add/edit address page: an empty id means a new address,
 * isDefault is "1" for the default address.
 */
public class AddressDetailsBean {
    private String id = "";
    private String name = "";
    private String phone = "";
    private String pcdStr = "";
    private String address = "";
    private String provId = "";
    private String cityId = "";
    private String districtId = "";
    private String isDefault = "";

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPcdStr() { return pcdStr; }
    public void setPcdStr(String pcdStr) { this.pcdStr = pcdStr; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getProvId() { return provId; }
    public void setProvId(String provId) { this.provId = provId; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getDistrictId() { return districtId; }
    public void setDistrictId(String districtId) { this.districtId = districtId; }
    /**
     * These are named isDefault and setDefault although the value is a String, so code that looks
     * for getIsDefault or setIsDefault will not find them.
     */
    public String isDefault() { return isDefault; }
    public void setDefault(String isDefault) { this.isDefault = isDefault; }

    @Override
    public String toString() {
        // Prints every field in declaration order, phone and street address included.
        return "AddressDetailsBean(id=" + id + ", name=" + name + ", phone=" + phone + ", pcdStr=" + pcdStr
                + ", address=" + address + ", provId=" + provId + ", cityId=" + cityId
                + ", districtId=" + districtId + ", isDefault=" + isDefault + ")";
    }
}
