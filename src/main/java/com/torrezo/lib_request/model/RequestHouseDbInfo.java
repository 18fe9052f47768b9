/*
 * A plain greenDAO entity holding one house address row: a nullable auto-increment id plus eight
 * string fields. Each field has a getter and setter pair that reads or writes it with no checks.
 * The full constructor fills every column at once. The empty one leaves all fields null so a
 * caller can set them one by one before saving.
 */
package com.torrezo.lib_request.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A house address cached by HouseAddressDao; the same fields as RequestHouseInfo, keyed by id.
 */
@Entity
public class RequestHouseDbInfo {
    /**
     * Kept as a boxed Long so it can be null; with autoincrement, greenDAO treats a null id as a
     * new row and assigns the key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String buildingId;
    private String fsDevs;
    private String fsPwd;
    private String addressId;
    private String code;
    private String name;
    private String jsCode;
    private String jsDevs;

    /**
     * Arguments go straight into the fields in declaration order, so two swapped strings still
     * compile and are stored silently.
     */
    public RequestHouseDbInfo(Long id, String buildingId, String fsDevs, String fsPwd, String addressId, String code, String name, String jsCode, String jsDevs) {
        this.id = id;
        this.buildingId = buildingId;
        this.fsDevs = fsDevs;
        this.fsPwd = fsPwd;
        this.addressId = addressId;
        this.code = code;
        this.name = name;
        this.jsCode = jsCode;
        this.jsDevs = jsDevs;
    }

    public RequestHouseDbInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBuildingId() {
        return this.buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getFsDevs() {
        return this.fsDevs;
    }

    public void setFsDevs(String fsDevs) {
        this.fsDevs = fsDevs;
    }

    public String getFsPwd() {
        return this.fsPwd;
    }

    public void setFsPwd(String fsPwd) {
        this.fsPwd = fsPwd;
    }

    public String getAddressId() {
        return this.addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJsCode() {
        return this.jsCode;
    }

    public void setJsCode(String jsCode) {
        this.jsCode = jsCode;
    }

    public String getJsDevs() {
        return this.jsDevs;
    }

    public void setJsDevs(String jsDevs) {
        this.jsDevs = jsDevs;
    }
}
