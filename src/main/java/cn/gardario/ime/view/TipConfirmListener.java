/*
 * Callback that TipPopup runs after its confirm button has dismissed the popup.
 */
package cn.gardario.ime.view;

public abstract interface TipConfirmListener
{
    public abstract void onConfirm();
}
