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

    public AssociateEntry(AllAssociateText owner, String word, int row, int startColumn, int endColumn)
    {
    	this.owner = owner;
    	this.word = word;
        this.row = row;
        this.startColumn = startColumn;
        this.endColumn = endColumn;
    }
}
