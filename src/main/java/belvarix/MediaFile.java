/*
 * Holds one media file entry as plain mutable data: a text value, id, delivery, type and API
 * framework strings, bitrate and pixel width and height as BigInteger, and two Boolean flags.
 * Setters fill every field, getters expose only value, type, width and height, and toString prints
 * the whole record.
 */
package belvarix;

import java.math.BigInteger;

public class MediaFile {
    private String value;
    private String id;
    private String delivery;
    private String type;
    /**
     * Boxed types keep null distinct from zero or false, so a field that was never set stays null
     * instead of taking a default.
     */
    private BigInteger bitrate;
    private BigInteger width;
    private BigInteger height;
    private Boolean scalable;
    private Boolean maintainAspectRatio;
    private String apiFramework;

    public BigInteger getHeight() {
        return height;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public BigInteger getWidth() {
        return width;
    }

    public void setApiFramework(String value) {
        this.apiFramework = value;
    }

    public void setBitrate(BigInteger value) {
        this.bitrate = value;
    }

    public void setDelivery(String value) {
        this.delivery = value;
    }

    public void setHeight(BigInteger value) {
        this.height = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setMaintainAspectRatio(Boolean value) {
        this.maintainAspectRatio = value;
    }

    public void setScalable(Boolean value) {
        this.scalable = value;
    }

    public void setType(String value) {
        this.type = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWidth(BigInteger value) {
        this.width = value;
    }

    @Override
    public String toString() {
        // Concatenates all ten fields in declaration order; a null field prints as the text null,
        // for example width=null when setWidth was never called.
        return "MediaFile [value=" + value + ", id=" + id + ", delivery=" + delivery + ", type=" + type + ", bitrate=" + bitrate
                + ", width=" + width + ", height=" + height + ", scalable=" + scalable + ", maintainAspectRatio=" + maintainAspectRatio
                + ", apiFramework=" + apiFramework + "]";
    }
}
