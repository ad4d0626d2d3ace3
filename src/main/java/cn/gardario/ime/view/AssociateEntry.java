package cn.gardario.ime.view;

/**
 * Holds one associated word and its start and end positions, plus a type code. The owner reference
 * is kept and never read here.
 */
final class AssociateEntry
{
	final AllAssociateText owner;
    public String word;
    public int start;
    public int end;
    public int type;

    public AssociateEntry(AllAssociateText paramAllAssociateText, String paramString, int paramInt1, int paramInt2, int paramInt3)
    {
    	this.owner = paramAllAssociateText;
    	this.word = paramString;
        this.start = paramInt1;
        this.end = paramInt2;
        this.type = paramInt3;
    }
}
