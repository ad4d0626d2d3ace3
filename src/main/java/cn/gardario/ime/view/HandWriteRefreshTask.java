package cn.gardario.ime.view;

/**
 * Posted to refresh the handwriting view's strokes on a later pass.
 */
final class HandWriteRefreshTask  implements Runnable
{
    final HandWriteView view;

    HandWriteRefreshTask(HandWriteView paramHandWriteView)
    {
        this.view = paramHandWriteView;
    }

    public final void run()
    {
    	HandWriteView.recognize(this.view);
    }
}
