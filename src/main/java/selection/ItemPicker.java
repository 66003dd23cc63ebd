package selection;

import belvarix.MediaFile;

import java.util.List;

/**
 * Strategy:
 * يقرر كيف نختار "ملف" من قائمة.
 */
public interface ItemPicker {
    /**
     * Each implementation decides which single MediaFile from items is returned.
     */
    MediaFile pick(List<MediaFile> items);
}
