/*
 * Hooks a sticker calls on its host for color, edit and deletion.
 */
package sticker;

public interface StickerCallback {
    void onColorRequested(StickerTextView sticker);
    void onEditRequested(StickerTextView sticker);
    void onStickerDeleted(String name);
}
