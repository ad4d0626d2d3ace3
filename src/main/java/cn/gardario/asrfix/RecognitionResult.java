/*
 * Holds one recognition result. toString gives empty text when there is no result, otherwise text
 * and confidence on two lines, e.g. hi, newline, -2.5.
 */
package cn.gardario.asrfix;

import java.util.ArrayList;
import java.util.List;

public final class RecognitionResult {
	
	public List candidates;
	public boolean complete;
	public String text;
	public float confidence;

	public final String toString() {
		if( text==null || text.length()<=0 ) 
			return "";
		
		return text + "\n" + confidence;
	}

	public RecognitionResult() {
		candidates = new ArrayList();
		this.complete = true;
	}

}
