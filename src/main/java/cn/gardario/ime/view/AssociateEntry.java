package cn.gardario.ime.view;

/**
 * Holds one associated word, its grid row and its start and end columns. The owner reference is
 * kept and never read here.
 */
final class AssociateEntry
{
	final AllAssociateText owner;
    public String word;
    public int row;
    public int startColumn;
    public int endColumn;

    public AssociateEntry(AllAssociateText paramAllAssociateText, String paramString, int paramInt1, int paramInt2, int paramInt3)
    {
    	this.owner = paramAllAssociateText;
    	this.word = paramString;
        this.row = paramInt1;
        this.startColumn = paramInt2;
        this.endColumn = paramInt3;
    }
}
