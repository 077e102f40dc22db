package com.calnorel.jianwei.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A stone's picture: stonePicId is the FileModel.fileId it was uploaded as, picAdrr its address.
 * flag 1 marks the "add picture" cell of the publish grid, 0 a real picture.
 */
public class StonePictureModel implements Serializable {
    /**
     * Serializable as a whole, so any new field must be serializable too.
     */
    private String stonePicId;
    private String picAdrr;
    private int flag;

    public String getStonePicId() { return stonePicId; }
    public void setStonePicId(String stonePicId) { this.stonePicId = stonePicId; }
    public String getPicAdrr() { return picAdrr; }
    public void setPicAdrr(String picAdrr) { this.picAdrr = picAdrr; }
    public int getFlag() { return flag; }
    public void setFlag(int flag) { this.flag = flag; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StonePictureModel)) return false;
        StonePictureModel that = (StonePictureModel) o;
        // All three fields count. The add cell (flag 1) never equals a real picture that has the
        // same id and address, so list removal by equality only removes exact matches.
        return flag == that.flag && Objects.equals(stonePicId, that.stonePicId)
                && Objects.equals(picAdrr, that.picAdrr);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal pictures hash alike in sets and
        // maps.
        return Objects.hash(stonePicId, picAdrr, flag);
    }
}
