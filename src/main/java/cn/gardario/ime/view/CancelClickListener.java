/*
 * Handles the voice panel's cancel button: it first stops the shared recognizer's listening, then
 * resets and hides the panel.
 */
package cn.gardario.ime.view;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final VoiceContainer container;
    
    CancelClickListener(VoiceContainer container) {
        this.container = container;
    }
    
    @Override
    public final void onClick(View v) {
        container.engine.cancelListening();
        container.hide();
    }
}
