package com.dormevo.timeemployee.bean;

/**
 * Bean for one PHOTO row: an image and its type.
 */
public class Photo extends CompanySyncBean {

    /**
     * Unlike Employee and Location, this bean is not Parcelable. getImage returns the stored array
     * itself.
     */
    private int type;
    private byte[] image;

    public Photo() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
