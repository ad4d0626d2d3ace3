package cn.gardario.ime.view;

/**
 * Posted to recognize the handwriting view's strokes on a later pass.
 */
final class HandWriteRecognizeTask  implements Runnable
{
    final HandWriteView view;

    HandWriteRecognizeTask(HandWriteView view)
    {
        this.view = view;
    }

    public final void run()
    {
    	// Recognition happens when the task runs, not when it is posted.
    	HandWriteView.recognize(this.view);
    }
}
