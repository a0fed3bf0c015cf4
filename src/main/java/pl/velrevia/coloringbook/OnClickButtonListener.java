/*
 * Callback that receives the integer id of a clicked button.
 */
package pl.velrevia.coloringbook;

public interface OnClickButtonListener {
    public void onClickButton(final int id);
}
