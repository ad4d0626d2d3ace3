/*
 * Holds the pinyin composition as one string and notifies registered listeners only on the
 * transitions between empty and non-empty.
 */
package cn.gardario.ime.input;

import cn.gardario.ime.listener.CandidateListener;

import java.util.ArrayList;

/**
 * The pinyin composition being typed. Listeners hear when it turns from empty to non-empty
 * (stopCandidates) and back (toggleCandidates).
 */
public final class CompositionBuffer {

	private final StringBuilder text = new StringBuilder();
	private final ArrayList<CandidateListener> listeners = new ArrayList<CandidateListener>();

	public int length() {
		return text.length();
	}

	public String getText() {
		return text.toString();
	}

	public String[] toArray() {
		// An empty composition gives an empty array; otherwise the array has one element holding
		// the whole text.
		return text.length() == 0 ? new String[0] : new String[] { text.toString() };
	}

	public void append(String s) {
		boolean wasEmpty = text.length() == 0;
		text.append(s);
		// Appending an empty string to an empty buffer notifies nobody, and neither does appending
		// to a buffer that already has text.
		if (wasEmpty && text.length() > 0) {
			for (CandidateListener listener : listeners) {
				listener.stopCandidates();
			}
		}
	}

	public void clear() {
		boolean wasEmpty = text.length() == 0;
		text.setLength(0);
		if (!wasEmpty) {
			for (CandidateListener listener : listeners) {
				listener.toggleCandidates();
			}
		}
	}

	public void addListener(CandidateListener listener) {
		// A listener added twice is kept once, so it hears each transition only once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
}
