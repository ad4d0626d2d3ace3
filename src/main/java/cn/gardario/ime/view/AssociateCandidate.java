/*
 * Draws one associated-word candidate in its own horizontal slot, using the paint and colours held
 * by the owning AssociateText. While the touch x falls inside the slot, draw paints the text in
 * the owner's pressed colour and then sets the paint to the owner's highlight colour, so
 * candidates drawn after it start from that colour.
 */
package cn.gardario.ime.view;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class AssociateCandidate
{
    final AssociateText owner;
    private String text;
    private RectF bounds;
    private float textOffset;

    public AssociateCandidate(AssociateText owner, String text, RectF bounds, float textOffset)
    {
    	this.owner = owner;
        this.text = text;
        this.bounds = bounds;
        this.textOffset = textOffset;
    }

    public final String getText()
    {
        return this.text;
    }

    public final void draw(Canvas canvas, float touchX)
    {
        // Baseline is the slot height minus half the text height (descent minus ascent). For
        // example, height 40 with ascent -12 and descent 4 gives a text height of 16 and a
        // baseline of 40 - 8 = 32. The value is measured from 0, not from bounds.top.
        float baseline = this.bounds.height() - (this.owner.paint.descent() - this.owner.paint.ascent()) / 2.0f;
        if (containsX(touchX))
        {
            this.owner.paint.setColor(this.owner.pressedColor);
            canvas.drawText(this.text, this.bounds.left + this.textOffset, baseline, this.owner.paint);
            this.owner.paint.setColor(this.owner.highlightColor);
        }
        else
        {
            canvas.drawText(this.text, this.bounds.left + this.textOffset, baseline, this.owner.paint);
        }
    }

    public final boolean containsX(float x)
    {
        // The range is half-open: left is included and right is excluded. A touch exactly on a
        // border shared by two slots therefore matches only the right-hand one.
        return (x >= this.bounds.left) && (x < this.bounds.right);
    }
}
