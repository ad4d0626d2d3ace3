package cn.gardario.ime.view;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class AssociateCandidate
{
    final AssociateText owner;
    private String text;
    private RectF bounds;
    private float textOffset;

    public AssociateCandidate(AssociateText paramAssociateText, String paramString, RectF paramRectF, float paramFloat)
    {
    	this.owner = paramAssociateText;
        this.text = paramString;
        this.bounds = paramRectF;
        this.textOffset = paramFloat;
    }

    public final String getText()
    {
        return this.text;
    }

    /**
     * Draws the candidate, using the pressed color while the touch x lies inside its bounds. The
     * paint is then set to highlightColor, not back to whatever color it had before.
     */
    public final void draw(Canvas paramCanvas, float paramFloat)
    {
        // The baseline is the bounds height minus half the text height. For example, a height of
        // 40 with descent minus ascent of 20 gives a baseline of 30. It is not offset by
        // bounds.top.
        float f = this.bounds.height() - (this.owner.paint.descent() - this.owner.paint.ascent()) / 2.0f;
        if (containsX(paramFloat))
        {
            this.owner.paint.setColor(this.owner.pressedColor);
            paramCanvas.drawText(this.text, this.bounds.left + this.textOffset, f, this.owner.paint);
            this.owner.paint.setColor(this.owner.highlightColor);
        }
        else
        {
            paramCanvas.drawText(this.text, this.bounds.left + this.textOffset, f, this.owner.paint);
        }
    }

    /**
     * The interval is half-open, so a touch exactly on a shared edge belongs to the candidate on
     * the right.
     */
    public final boolean containsX(float paramFloat)
    {
        return (paramFloat >= this.bounds.left) && (paramFloat < this.bounds.right);
    }
}
