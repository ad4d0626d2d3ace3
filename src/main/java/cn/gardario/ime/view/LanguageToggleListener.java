/*
 * Cycles the speech-recognition language on each click, reading the current value from the
 * container's language label. The order is 普通话 to 粤语, 粤语 to 英语, and 英语 back to 普通话, compared
 * case-insensitively with the enum names. A label that matches none leaves the language unchanged.
 * The container is then re-shown, and clicks are ignored while it is not visible.
 */
package cn.gardario.ime.view;

import android.view.View;

import cn.gardario.ime.AsrLanguage;
import cn.gardario.ime.SpeechRecognizer;

final class LanguageToggleListener  implements View.OnClickListener
{
    final VoiceContainer rootView;

    LanguageToggleListener(VoiceContainer rootView)
    {
        this.rootView = rootView;
    }

    public final void onClick(View v)
    {
        if (this.rootView.getVisibility() != View.VISIBLE)
            return;

        if (this.rootView.languageText.getText().toString().equalsIgnoreCase(AsrLanguage.普通话.name()))
        {
            SpeechRecognizer.getInstance().setAsrLanguage(AsrLanguage.粤语);
        }
        else if (this.rootView.languageText.getText().toString().equalsIgnoreCase(AsrLanguage.粤语.name()))
        {
            SpeechRecognizer.getInstance().setAsrLanguage(AsrLanguage.英语);

        }
        else if (this.rootView.languageText.getText().toString().equalsIgnoreCase(AsrLanguage.英语.name()))
        {
            SpeechRecognizer.getInstance().setAsrLanguage(AsrLanguage.普通话);

        }

        this.rootView.show();
    }
}
